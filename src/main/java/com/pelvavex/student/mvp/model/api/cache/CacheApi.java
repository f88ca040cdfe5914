/*
 * Declares RxCache providers that wrap a network Observable and store what it emits for the
 * LifeCache period.
 */
package com.pelvavex.student.mvp.model.api.cache;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CacheApi {

    /**
     * Entries are kept per DynamicKey, so different query keys are cached separately. An
     * EvictProvider set to evict drops the stored entry and forces a refetch.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUserList(Observable<List<User>> users, DynamicKey idLastUserQuery, EvictProvider evictDynamicKey);

    //首页考试类型
    @LifeCache(duration = 30, timeUnit = TimeUnit.DAYS)
    Observable<Reply<BaseJson<List<HomeExamEntity>>>> getHomeExams(Observable<BaseJson<List<HomeExamEntity>>> homeExams, DynamicKeyGroup key, EvictProvider evictDynamicKey);

    /**
     * Expires after five minutes, far sooner than the thirty-day home exam list. The Reply wraps
     * the data together with its source.
     */
    @LifeCache(duration = 5, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<List<ExclusiveTitleEntity>>>> getExclusiveTitles(Observable<BaseJson<List<ExclusiveTitleEntity>>> exclusiveTitles, DynamicKey dynamicKey, EvictProvider evictDynamicKey);

}
