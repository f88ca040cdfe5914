// Stand-in for RxCache (io.rx_cache2): turns a providers interface into cached loaders, kept per provider and dynamic key in memory and on disk, written from the app's callers.
package io.rx_cache2.internal;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

/**
 * Each method of a providers interface takes the Observable that loads the data, optionally a
 * DynamicKey or DynamicKeyGroup and an EvictProvider, and returns Observable&lt;Reply&lt;T&gt;&gt;. A
 * fresh entry (younger than the method's @LifeCache; without one, entries never expire) is
 * answered from memory or disk; otherwise the loader runs and its data is kept.
 */
public final class RxCache {
    private static final String CHARSET = "UTF-8";

    private final File cacheDirectory;
    /**
     * This stub always writes and reads entries with Gson, while the library serializes through
     * the JolyglotGenerics passed to its Builder.persistence.
     */
    private final Gson gson = new Gson();
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(final Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(method, args);
                    }
                });
    }

    /**
     * This stub always emits Reply objects, whereas the library also serves providers declared as
     * Observable<T>, Single, Maybe or Flowable and emits the bare data when the type is not a
     * Reply.
     */
    @SuppressWarnings("unchecked")
    private Observable<Reply<Object>> call(Method method, Object[] args) {
        Observable<Object> loader = null;
        Object dynamicKey = "";
        Object group = "";
        EvictProvider evictProvider = null;
        for (Object arg : args == null ? new Object[0] : args) {
            if (arg instanceof Observable) {
                loader = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                dynamicKey = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof DynamicKeyGroup) {
                dynamicKey = ((DynamicKeyGroup) arg).getDynamicKey();
                group = ((DynamicKeyGroup) arg).getGroup();
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader argument");
        }
        final Observable<Object> finalLoader = loader;
        final String providerKey = method.getDeclaringClass().getName() + "." + method.getName() + "$d$";
        final String dynamicKeyPrefix = providerKey + dynamicKey + "$g$";
        final String entryKey = dynamicKeyPrefix + group;
        final EvictProvider finalEvict = evictProvider;
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final Type dataType = dataType(method);

        return Observable.defer(new Callable<ObservableSource<Reply<Object>>>() {
            @Override
            public ObservableSource<Reply<Object>> call() {
                if (finalEvict != null && finalEvict.evict()) {
                    evict(finalEvict instanceof EvictDynamicKey ? dynamicKeyPrefix : providerKey);
                }
                Record record = read(entryKey, dataType, lifeMillis);
                if (record != null) {
                    // This stub always reports isEncrypted as false, while the library reports
                    // true for providers marked with its @Encrypt annotation.
                    return Observable.just(new Reply<>(record.data, record.source, false));
                }
                return finalLoader.map(new Function<Object, Reply<Object>>() {
                    @Override
                    public Reply<Object> apply(Object data) {
                        save(entryKey, data);
                        return new Reply<>(data, Source.CLOUD, false);
                    }
                });
            }
        });
    }

    /**
     * T of the method's Observable&lt;Reply&lt;T&gt;&gt; return type.
     */
    private static Type dataType(Method method) {
        Type returnType = method.getGenericReturnType();
        if (returnType instanceof ParameterizedType) {
            Type reply = ((ParameterizedType) returnType).getActualTypeArguments()[0];
            if (reply instanceof ParameterizedType) {
                return ((ParameterizedType) reply).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }

    private Record read(String key, Type dataType, long lifeMillis) {
        long now = System.currentTimeMillis();
        Record record = memory.get(key);
        if (record != null) {
            if (lifeMillis == 0 || now - record.savedAt < lifeMillis) {
                return new Record(record.data, record.savedAt, Source.MEMORY);
            }
            memory.remove(key);
        }
        File file = file(key);
        if (file == null || !file.exists()) {
            return null;
        }
        if (lifeMillis != 0 && now - file.lastModified() >= lifeMillis) {
            file.delete();
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), CHARSET)) {
            Object data = gson.fromJson(reader, dataType);
            if (data == null) {
                return null;
            }
            memory.put(key, new Record(data, file.lastModified(), Source.MEMORY));
            return new Record(data, file.lastModified(), Source.PERSISTENCE);
        } catch (IOException | RuntimeException e) {
            file.delete();
            return null;
        }
    }

    private void save(String key, Object data) {
        if (data == null) {
            return;
        }
        memory.put(key, new Record(data, System.currentTimeMillis(), Source.MEMORY));
        File file = file(key);
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), CHARSET)) {
            gson.toJson(data, writer);
        } catch (IOException e) {
            file.delete();
        }
    }

    /**
     * Drops every entry whose key starts with the prefix.
     */
    private void evict(String prefix) {
        Iterator<String> keys = memory.keySet().iterator();
        while (keys.hasNext()) {
            if (keys.next().startsWith(prefix)) {
                keys.remove();
            }
        }
        String encodedPrefix = encode(prefix);
        File[] files = cacheDirectory == null ? null : cacheDirectory.listFiles();
        if (files == null || encodedPrefix == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(encodedPrefix)) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        String name = encode(key);
        return cacheDirectory == null || name == null ? null : new File(cacheDirectory, name);
    }

    private static String encode(String key) {
        try {
            return URLEncoder.encode(key, CHARSET);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static final class Record {
        final Object data;
        final long savedAt;
        final Source source;

        Record(Object data, long savedAt, Source source) {
            this.data = data;
            this.savedAt = savedAt;
            this.source = source;
        }
    }

    public static final class Builder {

        /**
         * The cache keeps its entries as files in cacheDirectory, which must exist.
         */
        public RxCache persistence(File cacheDirectory) {
            if (cacheDirectory == null || !cacheDirectory.isDirectory()) {
                throw new IllegalArgumentException("The cache directory must exist: " + cacheDirectory);
            }
            return new RxCache(cacheDirectory);
        }
    }
}
