/*
 * Builds a signed, time-limited URL for an object in an Alibaba Cloud OSS bucket, optionally
 * asking OSS image processing to resize it to a given width. Each call decodes the Base64
 * constants with Md5Utils.decodeBase64 into an STS credential provider and creates a new OSSClient
 * from them. An empty bucket or key, or a ClientException, yields "".
 */
package com.pelvavex.student.app.utils;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.pelvavex.student.app.PelvavexApplication;

public class OssUrlUtils {

  private static final String OSS_ENDPOINT = "http://oss-cn-zhangjiakou.aliyuncs.com";
  private static final String ACCESS_KEY_ID = "Mm0ze4S9jGxYg1V8EUCKHB==\n";
  private static final String ACCESS_KEY_SECRET = "R3P8iCwNRY5ZSGwUfO2HdJIwE9TXWTvomm3JPLde\n";
  private static final String SECURITY_TOKEN = "";

  /**
   * 获取oss访问url
   * @param bucket
   * @param key
   * @param width
   * @return
   */
  public static String getPresignedUrl(String bucket, String key, int width) {
    if (TextUtils.isEmpty(bucket)
        || TextUtils.isEmpty(key))
      return "";

    // 生成RequestBody
    GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucket, key);
    // A positive width adds "image/resize,w_" plus the width, so 300 requests
    // "image/resize,w_300"; zero or a negative width requests the original image.
    if (width > 0) {
      request.addQueryParameter("x-oss-process", "image/resize,w_" + width);
    }
    OSSStsTokenCredentialProvider credentialProvider =
        new OSSStsTokenCredentialProvider(Md5Utils.decodeBase64(ACCESS_KEY_ID),
            Md5Utils.decodeBase64(ACCESS_KEY_SECRET), SECURITY_TOKEN);
    OSSClient oss = new OSSClient(PelvavexApplication.getInstance(), OSS_ENDPOINT, credentialProvider);
    try {
      // 生成URL
      return oss.presignConstrainedObjectURL(request);
    } catch (ClientException e) {
      // Signing failures are only printed, then the method falls through to return an empty
      // string.
      e.printStackTrace();
    }
    return "";
  }
}
