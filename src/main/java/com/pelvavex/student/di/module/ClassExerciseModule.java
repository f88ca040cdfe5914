/*
 * Binds the class exercise screen for Dagger. provideView returns the view captured at
 * construction, and provideModel returns the injected ClassExerciseModel as the contract's
 * ClassExerciseModel interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.ClassExerciseContract;
import com.pelvavex.student.mvp.model.ClassExerciseModel;
import dagger.Module;
import dagger.Provides;

@Module
public class ClassExerciseModule
{
  /**
   * Set once in the constructor and returned unchanged on every provideView call.
   */
  private ClassExerciseContract.ClassExerciseView view;
  
  public ClassExerciseModule(ClassExerciseContract.ClassExerciseView paramClassExerciseView)
  {
    this.view = paramClassExerciseView;
  }
  
  @ActivityScope
  @Provides
  ClassExerciseContract.ClassExerciseView provideView()
  {
    return this.view;
  }
  
  @ActivityScope
  @Provides
  ClassExerciseContract.ClassExerciseModel provideModel(ClassExerciseModel paramClassExerciseModel)
  {
    return paramClassExerciseModel;
  }
}
