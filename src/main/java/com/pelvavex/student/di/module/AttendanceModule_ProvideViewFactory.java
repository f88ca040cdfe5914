/*
 * Hands Dagger the AttendanceView stored in an AttendanceModule. get delegates to provideView and
 * rejects null, while proxyProvideView delegates without that check.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AttendanceContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AttendanceModule_ProvideViewFactory
  implements Factory<AttendanceContract.AttendanceView>
{
  private final AttendanceModule module;
  
  public AttendanceModule_ProvideViewFactory(AttendanceModule paramAttendanceModule)
  {
    assert (paramAttendanceModule != null);
    this.module = paramAttendanceModule;
  }
  
  public static Factory<AttendanceContract.AttendanceView> create(AttendanceModule paramAttendanceModule)
  {
    return new AttendanceModule_ProvideViewFactory(paramAttendanceModule);
  }
  
  public static AttendanceContract.AttendanceView proxyProvideView(AttendanceModule paramAttendanceModule)
  {
    return paramAttendanceModule.provideView();
  }
  
  public AttendanceContract.AttendanceView get()
  {
    // The module returns the view given to its constructor, so a module built with null makes this
    // throw NullPointerException rather than inject null.
    return (AttendanceContract.AttendanceView)Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
