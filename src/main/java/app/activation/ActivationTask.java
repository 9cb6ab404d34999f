/*
 * Decides on a worker thread whether an app activation must be reported, reports it and records
 * when. doInBackground reads the first and last activation times from SharedPreferences, using
 * keys that ActivationKeys builds for the variant. It then chooses first activation, reactivation
 * after more than 30 days, or nothing. For either action it gets the iSUID from preferences or TEE
 * secure storage and reports through ActivationReporter. Only after that does it store the new
 * timestamp. onPostExecute then passes the result to the listener on the main thread. Preference
 * writes use commit, so they block the worker thread until written.
 */
package app.activation;

import logging.Logger2;
import teebridge.ActivationKeys;
import config.ConfigStore;
import reporting.ActivationReporter;
import callbacks.ResultRunnable;
import listener.ActivationListener;
import support.ReportClock;
import mapping.ActivationMapper;

import com.welvara.digitalkey.securestorage.tee.TeeSecureStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActivationTask extends AsyncTask<Void, Void, ActivationResult> {
    public final WeakReference<Context> activityRef;
    public final String variant;
    public final Logger2 log;
    public final ConfigStore configStore;
    /**
     * A logger with its own tag that shares the backend of the passed logger; the passed one, log,
     * is what ActivationReporter receives.
     */
    public final Logger2 logger;
    /**
     * The constructor does not set this; it must be assigned before the task finishes for
     * onPostExecute to post a result.
     */
    public ActivationListener listener;
    public final SharedPreferences prefs;
    public final ReportClock clock;

    public ActivationTask(
            String tag,
            WeakReference<Context> activityRef,
            Logger2 loggerConfig,
            ConfigStore configStore,
            SharedPreferences prefs,
            ReportClock clock
    ) {
        this.activityRef = activityRef;
        // For tag "a_b" the parts are {"a","b"} and variant is "b"; the tags "a" and "a_b_c" both
        // give null.
        String[] parts = new String[0];
        if (tag != null) {
            parts = tag.split("_");
        }
        if (tag == null || parts.length != 2) {
            variant = null;
        } else {
            variant = parts[1];
        }
        log = loggerConfig;
        this.configStore = configStore;
        logger = new Logger2("AcmeAgent", loggerConfig.backend);
        this.prefs = prefs;
        this.clock = clock;
    }

    // Commits a long preference and logs whether it was stored.
    public final boolean storeLong(String key, long millis) {
        // commit writes synchronously and returns false if the write fails; the reactivation
        // branch uses this flag to warn about a missing first date.
        boolean success = prefs.edit().putLong(key, millis).commit();
        if (logger.isLoggable(1)) {
            String message = success
                    ? "parameter %s stored with value %d"
                    : "unable to store parameter %s with value %d";
            logger.print(message, key, millis);
        }
        return success;
    }

    @Override
    public final ActivationResult doInBackground(Void... params) {
        long taskStartTime = System.currentTimeMillis();
        // The context is held weakly, so this task does not keep it alive. Once it is collected
        // there is nothing to activate for, and the next run tries again.
        Context context = activityRef.get();
        if (context == null) {
            return new ActivationResult();
        }
        context.getFilesDir().getAbsolutePath();
        ActivationResult result = new ActivationResult();
        // Each key is generated only when its field is still null, and is then reused for the rest
        // of the run.
        ActivationKeys keys = new ActivationKeys(variant);
        if (keys.firstKey == null)
            keys.firstKey = keys.generateKey("firstActivation");
        String firstActivationKey = (String) keys.firstKey;
        if (keys.lastKey == null)
            keys.lastKey = keys.generateKey("lastActivation");
        String lastActivationKey = (String) keys.lastKey;
        if (logger.isLoggable(1)) {
            logger.print("generated first activation action key for this ta/TEE mode: %s", firstActivationKey);
            logger.print("generated last activation action key for this ta/tee mode: %s", lastActivationKey);
        }

        // 0: nothing to do, 1: first activation, 2: reactivation
        int activationAction = 0;
        // A missing preference reads as 0, which means "never happened", so a stored time of
        // exactly 0 counts as absent.
        long lastActivationTime = prefs.getLong(lastActivationKey, 0L);
        long firstActivationTime = prefs.getLong(firstActivationKey, 0L);
        if (firstActivationTime == 0L) {
            activationAction = 1;
            if (logger.isLoggable(1))
                logger.print("This is first Activation");
        } else {
            if (logger.isLoggable(1))
                logger.print("this %s app has already been activated. Does it need to be reactivated?", "ACME");
            // Reactivation age counts from the last reactivation when one exists, otherwise from
            // the first activation.
            long baseTime = lastActivationTime;
            if (baseTime == 0L) {
                baseTime = firstActivationTime;
                if (logger.isLoggable(1))
                    logger.print("this %s app has never been reactivated. Was it first activated more than %d days ago?", "ACME", 30);
            } else if (logger.isLoggable(1)) {
                logger.print("this %s app has already been reactivated at least once. Was it more than %d days ago?", "ACME", 30);
            }

            long currentTime = System.currentTimeMillis();
            // 30 days is 30 × 1000 × 3600 × 24 = 2,592,000,000 ms, which is beyond int range, so
            // the long literal keeps the product from overflowing. The test is strict: exactly 30
            // days still means no reactivation, and a clock set before baseTime gives a negative
            // difference and no reactivation.
            if (currentTime - baseTime > 30L * 1000L * 3600L * 24L) {
                activationAction = 2;
                if (logger.isLoggable(1))
                    logger.print("at least %d days have passed since activation / last reactivation", 30);
            } else if (logger.isLoggable(1)) {
                logger.print("less than %d days have passed since activation / last reactivation. No reactivation needed", 30);
            }
        }

        // Reporting and the iSUID lookup happen only for action 1 or 2.
        if (activationAction != 0) {
            if (keys.suidKey == null) {
                keys.suidKey = keys.generateKey("iSUID");
            }
            // An empty string means no iSUID is stored yet under this variant's key.
            String suid = prefs.getString((String) keys.suidKey, "");
            if ("".equals(suid)) {
                if (logger.isLoggable(1)) {
                    if (keys.suidKey == null) {
                        keys.suidKey = keys.generateKey("iSUID");
                    }
                    logger.print("no existing iSUID has been found for this app using key %s: generating a new one", keys.suidKey);
                }

                // The value is committed below, so later runs find it in preferences and take the
                // else branch.
                suid = TeeSecureStorage.getInstance().getOrCreateSuid(context);
                logger.print("existing iSUID: %s", suid);
                if (keys.suidKey == null) {
                    keys.suidKey = keys.generateKey("iSUID");
                }
                String keyName = (String) keys.suidKey;
                boolean success = prefs.edit().putString(keyName, suid).commit();
                if (logger.isLoggable(1)) {
                    String message = success
                            ? "parameter %s stored with value %s"
                            : "unable to store parameter %s with value %s";
                    logger.print(message, keyName, suid);
                }
            } else {
                logger.print("existing iSUID: %s", suid);
            }

            // The reported date is the first activation time when one is known, so a reactivation
            // still carries the original date; a first activation uses the current time. The
            // trailing Z in the pattern prints a numeric zone offset such as +0100.
            Date activationDate = firstActivationTime > 0L ? new Date(firstActivationTime) : new Date();
            String formattedDate = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")).format(activationDate);
            String action = ActivationMapper.actionName(activationAction);
            try {
                if (logger.isLoggable(1)) {
                    logger.print("logging %s activation (%s, %s, %s", "ACME", action, suid, formattedDate);
                }

                ActivationReporter reporter = new ActivationReporter(
                        context,
                        log,
                        activationAction,
                        suid,
                        variant,
                        formattedDate,
                        configStore,
                        clock
                );
                reporter.report();
                if (logger.isLoggable(1)) {
                    logger.print("%s activation logged", "ACME");
                }

                // Elapsed time spans the whole run from taskStartTime, including key generation
                // and the iSUID lookup, not just the report.
                long elapsed = System.currentTimeMillis() - taskStartTime;
                if (logger.isLoggable(1)) {
                    logger.print("Acme Recording log took %d ms", elapsed);
                }

                Date logTime = new Date();
                if (logger.isLoggable(1)) {
                    logger.print(
                            "%s was successfully logged on %s",
                            action,
                            (new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")).format(logTime)
                    );
                }

                // Timestamps are written only after report() returns. If it throws, the catch
                // below skips these writes, so the next run computes the same action and reports
                // again.
                long timeValue = logTime.getTime();
                // Only mapped values 0 and 1 write a timestamp; any other value leaves preferences
                // unchanged.
                int actionType = ActivationMapper.mapAction(activationAction);
                switch (actionType) {
                    case 0:
                        storeLong(firstActivationKey, timeValue);
                        break;
                    case 1:
                        storeLong(lastActivationKey, timeValue);
                        // If the first activation time is missing, it is filled with the same
                        // timestamp. If that commit fails, it stays unset.
                        long storedFirst = prefs.getLong(firstActivationKey, 0L);
                        if (storedFirst == 0L) {
                            if (logger.isLoggable(1)) {
                                logger.print("First activation date is missing, reactivation date will be used as first activation date");
                            }
                            boolean storedTimestamp = storeLong(firstActivationKey, timeValue);
                            if (!storedTimestamp && logger.isLoggable(1)) {
                                logger.print("Unnecessary reactivations will happen until this value is stored as the first activation date");
                            }
                        }
                        break;
                }
            } catch (Exception ex) {
                // The result carries code 1 on every path, including this one.
                ex.getMessage();
                return result;
            }
        }

        return result;
    }

    @Override
    public final void onPostExecute(ActivationResult result) {
        if (logger.isLoggable(1)) {
            logger.print("onPostExecute()");
        }
        super.onPostExecute(result);
        // The listener is notified only when set, through a Handler on the main looper with code
        // 10, also after the context has been collected.
        if (listener != null) {
            android.os.Looper looper = android.os.Looper.getMainLooper();
            Handler handler = new Handler(looper);
            handler.post(new ResultRunnable(listener, 10, result, false));
        }
    }
}
