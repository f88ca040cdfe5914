// Draws every page of a PDF one under another with pdf.js (pdfjs/build, staged by app/aapt.sh).
// viewer.html names the document in "file": its address, Base64-encoded by the app, or in "pdf"
// (from index.html): a path on the device or an address.
(function () {
    var here = document.currentScript.src;
    pdfjsLib.GlobalWorkerOptions.workerSrc = new URL('../build/pdf.worker.js', here).href;

    function param(name) {
        var match = new RegExp('[?&]' + name + '=([^&]*)').exec(location.search);
        return match ? decodeURIComponent(match[1]) : null;
    }

    function fromBase64(text) {
        var bytes = atob(text.replace(/\s/g, ''));
        return new TextDecoder().decode(Uint8Array.from(bytes, function (c) {
            return c.charCodeAt(0);
        }));
    }

    var file = param('file');
    var address = file !== null ? fromBase64(file) : param('pdf');

    function draw(pdf, number) {
        if (number > pdf.numPages) {
            return;
        }
        pdf.getPage(number).then(function (page) {
            var width = page.getViewport({scale: 1}).width;
            var viewport = page.getViewport({scale: document.body.clientWidth / width * (window.devicePixelRatio || 1)});
            var canvas = document.createElement('canvas');
            canvas.width = viewport.width;
            canvas.height = viewport.height;
            document.body.appendChild(canvas);
            page.render({canvasContext: canvas.getContext('2d'), viewport: viewport}).promise.then(function () {
                draw(pdf, number + 1);
            });
        });
    }

    pdfjsLib.getDocument(address).promise.then(function (pdf) {
        draw(pdf, 1);
    }, function (error) {
        document.body.textContent = '无法打开文档：' + error.message;
    });
})();
