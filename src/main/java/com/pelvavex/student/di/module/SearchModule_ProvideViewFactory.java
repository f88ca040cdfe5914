/*
 * Lets Dagger obtain the SearchView stored in a SearchModule. get delegates to provideView and
 * checks for null, while proxyProvideView delegates without checking.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.SearchContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideViewFactory
  implements Factory<SearchContract.SearchView>
{
  private final SearchModule module;
  
  public SearchModule_ProvideViewFactory(SearchModule paramSearchModule)
  {
    // This is enforced only with assertions enabled; without them a null module is stored and get
    // fails with a NullPointerException on its first call.
    assert (paramSearchModule != null);
    this.module = paramSearchModule;
  }
  
  public static Factory<SearchContract.SearchView> create(SearchModule paramSearchModule)
  {
    return new SearchModule_ProvideViewFactory(paramSearchModule);
  }
  
  public static SearchContract.SearchView proxyProvideView(SearchModule paramSearchModule)
  {
    return paramSearchModule.provideView();
  }
  
  public SearchContract.SearchView get()
  {
    return (SearchContract.SearchView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
