/*
 * Loads one page of users through RxCache. The Retrofit request for that page is handed to the
 * cache provider, keyed by page number. The cache's Reply wrapper is then unwrapped to the plain
 * list before it is returned. Only the repository manager is injected: no Gson or Application is
 * held.
 */
package com.pelvavex.student.mvp.model;

import com.pelvavex.student.mvp.contract.PermissionContract2;
import com.pelvavex.student.mvp.model.api.cache.CacheApi;
import com.pelvavex.student.mvp.model.api.service.ExamApi;
import com.pelvavex.student.mvp.model.entity.User;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.Reply;

import java.util.List;

import javax.inject.Inject;

@com.jess.arms.di.scope.ActivityScope
public class UserListModel extends com.jess.arms.mvp.BaseModel
        implements PermissionContract2.PermissionModel {

    /**
     * The fixed page length sent with every request; for example, page 3 is requested with size
     * 10.
     */
    public static final int PAGE_SIZE = 10;

    @Inject
    public UserListModel(com.jess.arms.integration.IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<User>> loadUsers(int page, boolean update) {
        Observable<List<User>> userList = mRepositoryManager.obtainRetrofitService(ExamApi.class).getGithubUsers(page, PAGE_SIZE);
        // DynamicKey(page) gives each page its own cache entry. EvictDynamicKey(update) set to
        // true drops that entry, so the fresh network result replaces it.
        Observable<Reply<List<User>>> observable = mRepositoryManager.obtainCacheService(CacheApi.class).getUserList(userList,
                new DynamicKey(page), new io.rx_cache2.EvictDynamicKey(update));
        return observable
                .flatMap(new Function<Reply<List<User>>, ObservableSource<List<User>>>() {
                    @Override
                    public ObservableSource<List<User>> apply(@NonNull Reply<List<User>> listReply) throws Exception {
                        // Callers see only the data, not the Reply wrapper that RxCache adds.
                        return Observable.just(listReply.getData());
                    }
                });
    }
}
