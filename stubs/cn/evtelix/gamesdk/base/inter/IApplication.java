/*
 * Stand-in for the game SDK's application hooks of a plug-in.
 */
package cn.evtelix.gamesdk.base.inter;

import android.app.Application;
import android.content.Context;

public interface IApplication {

    void attachBaseContext(Application application, Context context);

    void initApplication(Application application);
}
