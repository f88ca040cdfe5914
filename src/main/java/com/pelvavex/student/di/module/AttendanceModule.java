/*
 * Binds the attendance screen's view and model for Dagger. The view instance passed to the
 * constructor is handed out as is, and the injected AttendanceModel is exposed as the
 * AttendanceContract.AttendanceModel interface.
 */
package com.pelvavex.student.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.model.AttendanceModel;
import dagger.Module;
import dagger.Provides;

@Module
public class AttendanceModule
{
  private AttendanceContract.AttendanceView view;
  
  public AttendanceModule(AttendanceContract.AttendanceView paramAttendanceView)
  {
    this.view = paramAttendanceView;
  }
  
  @ActivityScope
  @Provides
  AttendanceContract.AttendanceModel provideModel(AttendanceModel paramAttendanceModel)
  {
    return paramAttendanceModel;
  }
  
  @ActivityScope
  @Provides
  AttendanceContract.AttendanceView provideView()
  {
    return this.view;
  }
}
