package com.talnobex.teeclient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A binding to the service of one trustlet, named by its UUID as the intent action within this
 * app's package.
 */
class BindSession implements ServiceConnection {
  enum BindReturnCode { OK, OVERLOAD, ERROR }

  private final String trustletUuid;
  private Context context;

  BindSession(String trustletUuid) {
    this.trustletUuid = trustletUuid;
  }

  BindReturnCode bind(Context context) {
    Intent intent = new Intent(trustletUuid).setPackage(context.getPackageName());
    if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
      return BindReturnCode.ERROR;
    }
    this.context = context;
    return BindReturnCode.OK;
  }

  void unbind() {
    context.unbindService(this);
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
  }
}
