#!/usr/bin/env bash
# Resource step: Debian's aapt makes R.java for the app and for every library package with resources,
# and the resource apk that Robolectric loads (named with the manifest in test_config.properties),
# which holds the app's assets.
set -euo pipefail
root=$1
target=$2
aars=$root/libs/target/aar
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=()
packages=()
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ]; then
        args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
# The app's assets, with pdf.js from Debian's libjs-pdf beside its pages.
assets=$target/assets
rm -rf "$assets"
mkdir -p "$assets/pdfjs/build"
cp -r "$root/src/main/assets/." "$assets/"
cp /usr/share/javascript/pdf/build/pdf.js /usr/share/javascript/pdf/build/pdf.worker.js "$assets/pdfjs/build/"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelvavex.student
PROPS
