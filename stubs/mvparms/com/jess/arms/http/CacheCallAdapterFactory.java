// Stand-in for MVPArms (com.jess.arms): lets Retrofit services return CacheCall, keeping replies in memory and in a folder, written from the app's callers.
package com.jess.arms.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class CacheCallAdapterFactory extends CallAdapter.Factory {
    private final ResponseStore store;

    /**
     * Replies are kept in directory, which is created when missing.
     */
    public CacheCallAdapterFactory(File directory) {
        this.store = new ResponseStore(directory);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, final Retrofit retrofit) {
        if (getRawType(returnType) != CacheCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("CacheCall return type must be parameterized as CacheCall<Foo>");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        final retrofit2.Converter<ResponseBody, Object> converter = retrofit.responseBodyConverter(responseType, annotations);
        final Executor executor = retrofit.callbackExecutor() != null ? retrofit.callbackExecutor() : new Executor() {
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        return new CallAdapter<Object, CacheCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public CacheCall<Object> adapt(Call<Object> call) {
                return new CacheCall<>(call, retrofit.callFactory(), converter, executor, store);
            }
        };
    }

    /**
     * The last successful reply body per key, in memory and as one file per key.
     */
    static final class ResponseStore {
        private static final Charset UTF_8 = Charset.forName("UTF-8");
        private final File directory;
        private final Map<String, String> memory = new ConcurrentHashMap<>();

        ResponseStore(File directory) {
            this.directory = directory;
            if (!directory.exists()) {
                directory.mkdirs();
            }
        }

        String get(String key) {
            String text = memory.get(key);
            if (text != null) {
                return text;
            }
            File file = file(key);
            if (!file.exists()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[(int) file.length()];
                int read = 0;
                while (read < bytes.length) {
                    int n = in.read(bytes, read, bytes.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                text = new String(bytes, 0, read, UTF_8);
                memory.put(key, text);
                return text;
            } catch (IOException e) {
                return null;
            }
        }

        void put(String key, String text) {
            memory.put(key, text);
            try (OutputStream out = new FileOutputStream(file(key))) {
                out.write(text.getBytes(UTF_8));
            } catch (IOException e) {
                file(key).delete();
            }
        }

        void remove(String key) {
            memory.remove(key);
            file(key).delete();
        }

        private File file(String key) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF_8));
                StringBuilder name = new StringBuilder();
                for (byte b : digest) {
                    name.append(String.format("%02x", b & 0xff));
                }
                return new File(directory, name.toString());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
