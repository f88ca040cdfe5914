/*
 * Produces the attendance contract model for Dagger by pulling an AttendanceModel from the stored
 * provider and passing it through AttendanceModule.provideModel. create builds the factory from a
 * module and a provider, while proxyProvideModel skips both the provider and the null check when
 * the caller already has the model.
 */
package com.pelvavex.student.di.module;

import com.pelvavex.student.mvp.contract.AttendanceContract;
import com.pelvavex.student.mvp.model.AttendanceModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttendanceModule_ProvideModelFactory
  implements Factory<AttendanceContract.AttendanceModel>
{
  private final AttendanceModule module;
  private final Provider<AttendanceModel> provider;
  
  public AttendanceModule_ProvideModelFactory(AttendanceModule paramAttendanceModule, Provider<AttendanceModel> paramProvider)
  {
    assert (paramAttendanceModule != null);
    this.module = paramAttendanceModule;
    assert (paramProvider != null);
    this.provider = paramProvider;
  }
  
  public static Factory<AttendanceContract.AttendanceModel> create(AttendanceModule paramAttendanceModule, Provider<AttendanceModel> paramProvider)
  {
    return new AttendanceModule_ProvideModelFactory(paramAttendanceModule, paramProvider);
  }
  
  public static AttendanceContract.AttendanceModel proxyProvideModel(AttendanceModule paramAttendanceModule, AttendanceModel paramAttendanceModel)
  {
    return paramAttendanceModule.provideModel(paramAttendanceModel);
  }
  
  public AttendanceContract.AttendanceModel get()
  {
    // Each call fetches from the provider anew and calls provideModel again, so any reuse of one
    // instance depends on the provider. A null result throws NullPointerException with the given
    // message.
    return (AttendanceContract.AttendanceModel)Preconditions.checkNotNull(this.module.provideModel((AttendanceModel)this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
