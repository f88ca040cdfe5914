/*
 * Binds the search screen for Dagger. provideView returns the SearchView passed to the
 * constructor, and provideModel exposes the injected SchoolModel2 as SearchContract.SearchModel,
 * which compiles only if SchoolModel2 implements it.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.SearchContract;
import com.pelvavex.student.mvp.model.SchoolModel2;
import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule
{
  private SearchContract.SearchView view;
  
  public SearchModule(SearchContract.SearchView paramSearchView)
  {
    this.view = paramSearchView;
  }
  
  @ActivityScope
  @Provides
  SearchContract.SearchModel provideModel(SchoolModel2 paramSchoolModel2)
  {
    return paramSchoolModel2;
  }
  
  @ActivityScope
  @Provides
  SearchContract.SearchView provideView()
  {
    return this.view;
  }
}
