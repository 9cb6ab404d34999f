/*
 * Static bridge that binds and unbinds trustlet sessions by UUID through one shared session list,
 * and sends broadcast intents; registerContext must store an application context first.
 */
package com.talnobex.teeclient;

import android.content.Context;
import android.content.Intent;

class TeeBind {

  private static final String LOG_TAG = "TeeBind_JAVA";

  private static BindSessionList session_list_ = new BindSessionList();

  /*
   * Application context kept for binding and broadcasting.
   */
	private static Context cont_;

	public TeeBind() {

	}

	public static void registerContext(Context context) {
		cont_ = context.getApplicationContext();
	}

	public static int bind(String trustlet_uuid) {
		BindSession.BindReturnCode result = session_list_.bind(cont_, trustlet_uuid);
		// Maps the bind result to an int: OK gives 0, OVERLOAD gives 1, any other result gives 2.
		switch (result)
		{
		case OK:
			return 0;
		case OVERLOAD:
			return 1;
		default:
			return 2;
		}
	}
	
	public static int unbind(String trustlet_uuid) {
		  BindSession.BindReturnCode result = session_list_.unbind(trustlet_uuid);
		  switch (result)
		  {
		  case OK:
		    return 0;
		  case OVERLOAD:
		    return 1;
		  default:
		    return 2;
		  }
		}

	public static void broadcastIntent(String intentData) {
		Intent intent = new Intent(intentData);
		// cont_ is null until registerContext runs, so calling this earlier throws
		// NullPointerException.
		cont_.sendBroadcast(intent);
	}
}
