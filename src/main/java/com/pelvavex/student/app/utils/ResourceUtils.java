/*
 * Reads app-level text sources: manifest meta-data, asset files, a raw city JSON resource, and
 * local files encoded as Base64. Each reader catches its own errors, prints them, and falls back
 * to a value of its own: the default for meta-data, "" for assets and files, "error" for the city
 * JSON, and false for existence checks. Asset reads go through the application singleton rather
 * than a passed-in Context.
 */
package com.pelvavex.student.app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.pelvavex.student.R;
import com.pelvavex.student.app.PelvavexApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;

public class ResourceUtils {
	/**
	 * Application meta读取
	 * 
	 * @param ctx
	 * @param metaKey
	 * @param defaultValue
	 * @return
	 */
	public static String readMetaData(Context ctx, String metaKey,
			String defaultValue) {
		String channelId = defaultValue;
		try {
			PackageManager pm = ctx.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
			// getString returns defaultValue when the key is absent; a missing package keeps
			// defaultValue through the catch.
			channelId = appInfo.metaData.getString(metaKey, defaultValue);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelId;
	}

	/**
	 * 读取assets文件内容
	 * 
	 * @param fileName
	 * @return
	 */
	public static String readAssetText(String fileName) {
		try {
			AssetManager am = PelvavexApplication.getInstance().getResources().getAssets();
			InputStream input = am.open(fileName);
			// Decodes with the platform default charset.
			InputStreamReader isr = new InputStreamReader(input);
			BufferedReader br = new BufferedReader(isr);
			StringBuilder sb = new StringBuilder();
			String line = "";
			while ((line = br.readLine()) != null) {
				// readLine strips line terminators and lines are appended with no separator, so
				// multi-line files come back joined onto one line, then trimmed.
				sb.append(line);
			}
			return sb.toString().trim();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 文件转base64
	 * @param filename
	 * @return
	 */
	public static String readFileAsBase64(String filename){
        byte[] buffer = null;
        try{
        	InputStream in = new FileInputStream(filename);
            // available() is taken as the file length and the whole file is read into one buffer.
            int length = in.available();
            buffer = new byte[length];
            in.read(buffer);
            in.close();
        }catch(IOException e){
            e.printStackTrace();
            return "";
        }
        // commons-codec encodeBase64 produces unchunked output with no line breaks; the ASCII
        // result is turned into a String.
        byte[] encode = Base64.encodeBase64(buffer);
        return new String(encode);
    }
	
	/**
	 * 判断文件是否存在 
	 * @return
	 */
	public static boolean fileExists(String filePath) {
		try {
			File file = new File(filePath);
			return file.exists();
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 读取raw下的城市文件
	 * @param context
	 * @return
	 */
	public static String readCityJson(Context context){
		InputStream is = context.getResources().openRawResource(R.raw.ub_city);
		BufferedReader reader = null;
		try {
			// The raw city file is decoded as UTF-8.
			reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String line;
		StringBuilder builder = new StringBuilder();
		try {
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
			reader.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On a read failure, the partly built text is discarded and the literal "error" is
			// returned.
			builder.setLength(0);
			builder.append("error");
		}
		return builder.toString();
	}
}
