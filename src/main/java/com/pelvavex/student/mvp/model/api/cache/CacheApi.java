package com.pelvavex.student.mvp.model.api.cache;

import com.pelvavex.student.mvp.model.entity.BaseJson;
import com.pelvavex.student.mvp.model.entity.ExclusiveTitleEntity;
import com.pelvavex.student.mvp.model.entity.HomeExamEntity;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.d;
import io.rx_cache2.e;
import io.rx_cache2.j;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CacheApi {

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUserList(Observable<List<User>> users, d idLastUserQuery, j evictDynamicKey);

    //首页考试类型
    @LifeCache(duration = 30, timeUnit = TimeUnit.DAYS)
    Observable<Reply<BaseJson<List<HomeExamEntity>>>> getHomeExams(Observable<BaseJson<List<HomeExamEntity>>> homeExams, e key, j evictDynamicKey);

    @LifeCache(duration = 5, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseJson<List<ExclusiveTitleEntity>>>> getExclusiveTitles(Observable<BaseJson<List<ExclusiveTitleEntity>>> exclusiveTitles, d dynamicKey, j evictDynamicKey);

}
