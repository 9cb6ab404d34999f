package com.talnobex.components.thpagent.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.talnobex.components.thpagent.api.remotelogger.RemoteLogger;
import com.talnobex.components.thpagent.api.tamanager.TAManager;
import com.talnobex.components.thpagent.listener.GetDeviceInfoListener;
import com.talnobex.components.thpagent.listener.InstallTAListener;
import com.talnobex.components.thpagent.listener.PersonalizeTAListener;
import com.talnobex.components.thpagent.listener.UninstallTAListener;
import com.talnobex.teec4java.Teec;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

/**
 * <p>Launch point of the library for performing Trusted Application's life cycle operations</p>
 */
public final class THPAgent {

    static final String LOG_WARN_DEPRECATED_SETSERVERURL = "The TAM server url was set using the deprecated method setServerUrl. Please consider updating your code, as setServerUrl will be removed in future releases";
    static final String LOG_WARN_NO_TAM_URL_PROVIDED_SWP = "No TAM url has been provided: please consider updating your code as in future releases setting the TAM url will be mandatory";
	private RemoteLogger remoteLogger;
	private SharedPreferences sharedPreferences;
	private Context context;
    private TAManager taManager;
    /**
     * One Configuration is shared by every call and mutated by each operation. Use case, mode and
     * flags set by one call remain until the next call overwrites them.
     */
    private Configuration configuration = new Configuration();

    private THPAgent() {
    }

    /**
     * <p>Create a new THPAgent instance based on the application's context.</p>
     * <p></p>
     *
     * @param context the application's context
     */
    public THPAgent(Context context) {
        this();
        this.context = context;
        // These default preferences are what getTeecChoice reads and what every task receives.
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The application context is registered with Teec at construction, before any operation
        // task is built.
        Teec.registerPlatformContext(this.context);
    }

    /**
     * @throws IllegalArgumentException if some of the THP Agent settings are invalid
     */
    private void validateConfiguration() {
        // A TAM location is required unless at least one of these holds: a server URL, a base URL,
        // a TAManager, the WHITEBOX client choice, or the GET_DEVICE_INFO use case. The use case
        // must therefore be set before this runs.
        if (configuration.getServerUrl() == null && configuration.getServerBaseUrl() == null && configuration.getTeecChoice(sharedPreferences) != TEEClients.WHITEBOX.getValue() && taManager == null && configuration.getUseCase() != UseCases.GET_DEVICE_INFO) {
            throw new IllegalArgumentException("No TAM url has been provided");
        } else if (configuration.getServerUrl() == null && configuration.getServerBaseUrl() == null && configuration.getTeecChoice(sharedPreferences) == TEEClients.WHITEBOX.getValue() && taManager == null && configuration.getUseCase() != UseCases.GET_DEVICE_INFO) {
            // WORKFLOW in which the TAM URL has not been provided and the TA is intended to be used through the SWP

        }

        if (configuration.getServerUrl() != null && configuration.getServerBaseUrl() != null) {
            // TAM url that may be deprecated has been provided together with its successor

        }

        // HTTPS validation
        if (configuration.isHttpsRequired() && (configuration.getServerCA() == null || configuration.getServerCA().isEmpty())) {
            // An empty CA list fails the same way as a null one.
            throw new IllegalArgumentException("https is required, but no certificates were provided");
        }
    }

    /**
     * <p>Gets the current TA installation status and their details.</p>
     * <p></p>
     *
     * @param listener the listener. It's two main endpoints (onGetDeviceInfoSucceeded, onException) are passed the response from the TA and the details on the status of the TAs on the device.
     */
    public void getDeviceInfo(GetDeviceInfoListener listener) {
	    // The use case is set before validation because validation reads it, and device info is
	    // exempt from the URL requirement.
	    configuration.setUseCase(UseCases.GET_DEVICE_INFO);
        // Device info always runs in FALLBACK mode and ignores stored settings, whatever earlier
        // calls configured.
        configuration.setTeeMode(TEEMode.FALLBACK);
	    configuration.setIgnoreStoredSettings(true);
	    validateConfiguration();
		LifecycleOperationTask asyncTaskInstance = LifecycleOperationTask.buildGetDeviceInfoTask(context, listener, configuration, taManager, sharedPreferences);
        asyncTaskInstance.execute();
    }

    /**
     * <p>Deprecated, use installOrUpdateTA instead.</p>
     *
     * @param taUUID               the TA to be installed
     * @param listener             the listener. It's two main endpoints (onInstallTASucceeded, onException) get passed the response from the TA
     * @param mode                 the installation mode
     * @param forceReInstallOfFull whether stored settings are ignored, forcing a reinstall of an already installed TA
     */
    @Deprecated
    public void installOrUpdate(
            String taUUID,
            InstallTAListener listener,
            TEEMode mode,
            boolean forceReInstallOfFull) {
        installOrUpdateTA(taUUID, listener, mode, forceReInstallOfFull);
    }

    /**
     * <p>Installs a new TA or updates its version.</p>
     *
     * @param taUUID               the TA to be installed
     * @param listener             the listener. It's two main endpoints (onInstallTASucceeded, onException)
     *                             get passed the response from the TA
     * @param mode                 the installation mode
     * @param forceReInstallOfFull whether stored settings are ignored, forcing a reinstall of an already installed TA
     */
    public void installOrUpdateTA(
            String taUUID,
            InstallTAListener listener,
            TEEMode mode,
            boolean forceReInstallOfFull) {

        configuration.setUseCase(UseCases.INSTALL_TA);
        // forceReInstallOfFull maps directly onto ignoring stored settings.
        configuration.setIgnoreStoredSettings(forceReInstallOfFull);
        configuration.setTeeMode(mode);
        validateConfiguration();
        LifecycleOperationTask asyncTaskInstance = LifecycleOperationTask.buildInstallTATask(taUUID, context, listener, configuration, taManager, remoteLogger, sharedPreferences);
        // The operation runs asynchronously. Its outcome reaches the listener, while validation
        // errors are thrown here synchronously.
        asyncTaskInstance.execute();
    }

    /**
     * <p>Personalizes a TA previously installed by calling @{@link #installOrUpdateTA(String, InstallTAListener, TEEMode, boolean)}.</p>
     * <p></p>
     *
     * @param taUUID   the TA to be customized
     * @param listener the listener. It's two main endpoints (onPersonalizeTASucceeded, onException) get passed the response from the TA
     * @throws IllegalArgumentException if the TA UUID is associated with a TA that was installed in SWP mode
     */
    public void personalizeTA(String taUUID, PersonalizeTAListener listener) {

        configuration.setUseCase(UseCases.PERSONALIZE_TA);
        configuration.setIgnoreStoredSettings(false);
        validateConfiguration();
        // Check that we are not trying to personalize a software protected TA
        if (configuration.getTeecChoice(sharedPreferences) == TEEMode.SWP.getValue()) {
            throw new IllegalArgumentException("TA installed in Software Protection mode cannot be personalized");

        } else {
            LifecycleOperationTask asyncTaskInstance = LifecycleOperationTask.buildPersonalizeTATask(taUUID, context, listener, configuration, taManager, remoteLogger, sharedPreferences);
            asyncTaskInstance.execute();
        }
    }

    public THPAgent setDeveloperPayload(String developerPayload) {
        configuration.setDeveloperPayload(developerPayload);
        return this;
    }

    /**
     * <p>Set the desired log level to be displayed.</p>
     * <p></p>
     *
     * @param level the desired log level
     * @return THPAgent instance
     */
    public THPAgent setLogLevel(LogLevel level) {
        configuration.setLogLevel(level);

        return this;
    }

    /**
     * <p>Sets a custom {@link RemoteLogger} instance to be used with the TAM library.</p>
     * <p></p>
     *
     * @param remoteLogger the {@link RemoteLogger} implementation to be used
     * @return THPAgent instance
     */
    public THPAgent setRemoteLogger(RemoteLogger remoteLogger) {
        // This may stay null and is passed to the tasks as it is. The device info task does not
        // receive it.
        this.remoteLogger = remoteLogger;
        return this;
    }

    /**
     * <p>Sets the server url.</p>
     * <p></p>
     *
     * @param serverUrl the server url.
     * @return THPAgent instance
     */
    public THPAgent setServerBaseUrl(String serverUrl) {
        configuration.setServerBaseUrl(serverUrl);
        return this;
    }

    /**
     * <p>Sets the List of CA certificate to be checked when https is used.</p>
     * <p></p>
     *
     * @param serverCA the CA certificates
     * @return THPAgent instance
     */
    public THPAgent setServerCA(List<X509Certificate> serverCA) {
        configuration.setServerCA(serverCA);
        return this;
    }

    /**
     * <p>Sets the maximum amount of retries before dropping the operation's request towards to the TAM backend</p>
     * <p></p>
     *
     * @param retries the maximum number of retries to use when required
     * @return THPAgent instance
     */
    public THPAgent setServerRetries(int retries) {
        configuration.setServerRetries(retries);
        return this;
    }

    /**
     * <p>Sets the server timeout when performing any operation toward TAM backend.</p>
     * <p></p>
     *
     * @param timeout the timeout desired
     * @return THPAgent instance
     */
    public THPAgent setServerTimeout(int timeout) {
        configuration.setServerTimeout(timeout);;
        return this;
    }

    /**
     * @param serverUrl the server url
     * @return THPAgent instance
     * @deprecated use setServerBaseUrl instead
     * <p>Sets the server url.</p>
     */
    @Deprecated
    public THPAgent setServerUrl(String serverUrl) {
        configuration.setServerUrl(serverUrl);
        return this;
    }

    /**
     * <p>Sets the TAManager interface implementing the methods provided by the TAM REST API.</p>
     * <p></p>
     *
     * @param taManager the implementation of TAManager
     * @return THPAgent instance
     */
    public THPAgent setTAManager(TAManager taManager) {
        // A TAManager on its own satisfies the TAM location requirement in validateConfiguration.
        this.taManager = taManager;
        return this;
    }

    /**
     * <p>Removes the desired Trusted Application from the Trusted Execution Environment.</p>
     * <p></p>
     *
     * @param taUUID   the TA to be removed
     * @param listener the listener. It's two main endpoints (onUninstallTASucceeded, onException) get passed the response from the TA
     * @throws IllegalArgumentException if the TA UUID is associated with a TA that was installed in SWP mode
     */
    public void uninstallTA(String taUUID, UninstallTAListener listener) {
        configuration.setUseCase(UseCases.UNINSTALL_TA);
        configuration.setIgnoreStoredSettings(false);
        // Check that we are not trying to uninstall a software protected TA
        if (configuration.getTeecChoice(sharedPreferences) == TEEMode.SWP.getValue()) {
            throw new IllegalArgumentException("TA installed in Software Protection mode cannot be uninstalled");
        } else {
            LifecycleOperationTask asyncTaskInstance = LifecycleOperationTask.buildUninstallTATask(taUUID, context, listener, configuration, taManager, remoteLogger, sharedPreferences);
            asyncTaskInstance.execute();
        }
    }

    /**
     * <p>Sets the CA certificate to be checked when https is used.</p>
     * <p></p>
     *
     * @param serverCA the CA certificates
     * @return THPAgent instance
     */
    public THPAgent setServerCA(String serverCA) throws CertificateException {
        configuration.setServerCA(serverCA);
        return this;
    }
    /**
     * <p>Install (or Update), resolving the TA id from the given class.</p>
     * <p></p>
     * @param taClass
     * @param listener
     * @param mode
     * @param forceReInstallOfFull
     */
	public void installOrUpdateTA(Class taClass, InstallTAListener listener,
            TEEMode mode, boolean forceReInstallOfFull) {
        // The simple class name drives both lookups, e.g. class Foo loads library "FooJavaClient"
        // and reads its own field "taFoo_install_ta".
        String className = taClass.getSimpleName();
        // If the library cannot be loaded, System.loadLibrary throws UnsatisfiedLinkError before
        // the field lookup is reached.
        System.loadLibrary(className + "JavaClient");
        String taId;
		String keyName = (new StringBuilder()).append("ta").append(className).append("_install_ta")
				.toString();
		try {
            // The field is static, hence the null receiver. A missing field, denied access or a
            // non-String value all end up as IllegalArgumentException.
            taId = (String) (taClass.getField(keyName)
					.get(null));
		} catch (Exception e) {
            throw new IllegalArgumentException((new StringBuilder())
					.append("Failed to local App ID ").append(keyName)
					.toString());
		}

        installOrUpdateTA(taId, listener, mode, forceReInstallOfFull);

	}
}
