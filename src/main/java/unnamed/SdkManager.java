/*
 * Process-wide singleton that activates a licensed SDK. initialize resets local state, then checks
 * the license on an init executor; on success runPipeline sorts background tasks into two lists,
 * which run on two separate executors. Tasks whose source was given this manager as listener
 * report back through onError, onLicenseResult and onStatusChanged, which update error, status and
 * licenseKey. onTasksCompleted then posts success or failure to the callback on the main thread;
 * on success it also starts a report task and a cleanup run. initialize must run first, because it
 * creates the task lists and licenseManager.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class SdkManager extends BaseSdk implements LicenseListener, ActivationListener {
   private static SdkManager sInstance;
   private String licenseKey = "";
   private Context context;
   private LicenseChecker licenseManager;
   /**
    * Holds tasks whose source was given this manager as listener; runPipeline runs them on the
    * init executor.
    */
   private List<Runnable> pendingTasks;
   /**
    * Holds tasks queued without setting a listener here; runPipeline runs them on a fresh executor
    * from createTaskExecutor.
    */
   private List<Runnable> activeTasks;
   /**
    * Holds integrity-check tasks queued by runFlow.
    */
   private List<Runnable> cleanupTasks;
   private LocalStorage licenseStore;
   private AppIntegrityChecker cacheManager;
   private LicenseInfo licenseInfo;
   /**
    * Within this class it serves only as the owner argument passed to Logger.log; it is never
    * synchronized on here.
    */
   private Object lock = this;
   private LicenseCallback callback;
   /**
    * Stays SDK_NOT_INITIALIZED until onLicenseResult or onStatusChanged sets it.
    */
   private LicenseStatus status = LicenseStatus.SDK_NOT_INITIALIZED;
   private DeviceIdError error = null;
   private String deviceId = null;

   private SdkManager(Context context) {
      this.context = context;
      this.licenseStore = new LocalStorage(context);
      this.cacheManager = new AppIntegrityChecker(context);
   }

   private void runPipeline(ThreadPoolExecutor executor) {
      (new ValidationTask(context, licenseKey)).setListener(this);
      // The schedule steps only fill the lists; nothing runs until both executeTasks calls below.
      scheduleTokenCheck();
      scheduleLicenseTasks();
      scheduleLicenseCheck();
      scheduleRequest();
      scheduleActivation();
      scheduleValidation();
      // executeTasks shuts the init executor down after submitting; shutdown refuses new work but
      // lets submitted tasks finish, including the one running this pipeline.
      executeTasks(executor, pendingTasks);
      executeTasks(createTaskExecutor(), activeTasks);
   }

   private void executeTasks(ThreadPoolExecutor executor, List<Runnable> tasks) {
      // Iterating a copy means tasks added to the list during submission are not picked up and
      // cannot break the iteration.
      Iterator tasksToRun = (new CopyOnWriteArrayList(tasks)).iterator();

      while(tasksToRun.hasNext()) {
         Runnable task = (Runnable)tasksToRun.next();
         executor.execute(task);
      }

      // Each executor handed in here is finished after one batch, so callers pass a fresh one or
      // the init executor at the end of its use.
      executor.shutdown();
   }

   private void notifyResult(final boolean success, final DeviceIdError error) {
      // The callback always runs on the main thread; if no callback is set, the result is dropped.
      getMainHandler().post(new Runnable() {
         @Override
         public void run() {
            if(callback != null) {
               if(success) {
                  callback.onSuccess();
               } else {
                  callback.onFailure(error);
               }
            }

         }
      });
   }

   private void scheduleLicenseTasks() {
      LicenseListChecker listChecker = new LicenseListChecker(context, licenseKey);
      // When a list is already stored, its task goes to activeTasks with no listener. Otherwise
      // this manager becomes the listener and the task goes to pendingTasks, so its outcome can
      // change status or the license key.
      if(listChecker.hasBlackList()) {
         activeTasks.add(listChecker.createBlackListTask());
      } else {
         listChecker.setListener(this);
         pendingTasks.add(listChecker.createBlackListTask());
      }

      if(listChecker.hasWhiteList()) {
         activeTasks.add(listChecker.createWhiteListTask());
      } else {
         listChecker.setListener(this);
         pendingTasks.add(listChecker.createWhiteListTask());
      }

   }

   // A cached license that carries an error sets the status as a refusal does.
   private void checkLicenseError() {
      if(this.licenseManager.getCachedLicense() != null) {
         LicenseStatus licenseError = this.licenseManager.getCachedLicense().getError();
         if(licenseError != null) this.onStatusChanged(licenseError);
      }
   }

   private void scheduleActivation() {
      ListDownloader downloader = new ListDownloader(context, licenseKey);
      activeTasks.add(downloader.downloadHostExceptions());
   }

   private void prepareSession() {
      (new MalwareScanPrefs(context)).clearScanningFlag();
      this.clearLicense();
   }

   private String loadLicense() {
      try {
         // Any storage failure is logged and returns an empty string, which hasLicense treats as
         // having no license.
         return (String)this.licenseStore.get("license");
      } catch (Exception e) {
         Logger.getInstance().log(this.lock, "DSB", "LICENSING", CallerInspector.getCallerMethodName(1), "Can\'t get License form Local Storage ", true);
         return "";
      }
   }

   private void scheduleCleanup() {
      this.cleanupTasks.add(this.cacheManager.createCheckTask());
   }

   private void scheduleLicenseCheck() {
      RiskRulesManager rulesManager = new RiskRulesManager(context);
      rulesManager.setRulesUrl(licenseKey);
      // The rules task is sorted like the list tasks: saved rules mean no listener here, missing
      // rules mean this manager listens.
      if(rulesManager.hasSavedRules()) {
         activeTasks.add(rulesManager.createDownloadTask());
      } else {
         rulesManager.setResultListener(this);
         pendingTasks.add(rulesManager.createDownloadTask());
      }

   }

   private void runFlow() {
      this.checkLicenseError();
      this.scheduleCleanup();
      if(!this.cleanupTasks.isEmpty()) {
         ThreadPoolExecutor executor = this.createTaskExecutor();
         executor.setCorePoolSize(1);
         this.executeTasks(executor, this.cleanupTasks);
      }

   }

   private void scheduleValidation() {
      ValidationTask validationTask = new ValidationTask(context, licenseKey);
      activeTasks.add(validationTask.createTask());
   }

   private void scheduleRequest() {
      ListDownloader downloader = new ListDownloader(context, licenseKey);
      activeTasks.add(downloader.downloadPhishingList());
   }

   private void scheduleTokenCheck() {
      DeviceIdManager deviceIdManager = DeviceIdManager.getInstance(context);
      String deviceIdToken = deviceIdManager.getDeviceId();
      // A fetch task is queued only when no device id is stored yet; it reports through onError on
      // failure.
      if(deviceIdToken.isEmpty()) {
         deviceIdManager.setListener(this);
         pendingTasks.add(deviceIdManager.createFetchTask());
      }

   }

   private void clearLicense() {
      this.licenseStore.remove("license");
   }

   public static synchronized SdkManager getInstance(Context context) {
      // Synchronized, so concurrent first calls create exactly one instance; later calls ignore
      // their context and return that first instance.
      if(sInstance == null) {
         sInstance = new SdkManager(context);
      }

      return sInstance;
   }

   private void deleteAllData(String licenseKey) {
      // The wipe is skipped only when a cached license has LICENSE_OK status; a null
      // licenseManager or a missing cached license both lead to the wipe.
      if(this.licenseManager != null) {
         LicenseResult result = this.licenseManager.getCachedLicense();
         if(result != null) {
            if(result.getStatus() == LicenseStatus.LICENSE_OK) return;
         }
      }

      (new LocalStorage(this.context)).clear();
      (new DataCleaner(this.context)).clear();
      (new StateManager(this.context)).clear();
      (new IntegrityCache(this.context)).clear();
      (new KeyManager(this.context)).clear();
      this.cacheManager.clearCache();
      (new ReportDatabase(this.context)).deleteAll();
      (new DeviceIdStore(this.context)).remove("ContentIntegrityLicensing");
      SessionManager2.getInstance(this.context).clear();
      Logger.getInstance().log(this.lock, "DSB", "COMMON", CallerInspector.getCallerMethodName(1), "Delete all information, licenses not equals ", true);
   }

   /**
    * Order matters here: the lists are recreated before anything queues into them, and
    * licenseManager is built before deleteAllData so that the cached license status is checked.
    * The license check runs off the calling thread. A DeviceIdError is reported to the callback as
    * a failure, while a false result from checkLicense ends the attempt without any callback.
    */
   public void initialize(final String key, LicenseCallback callback) {
      (new SmsMonitorStopper(context)).stopMonitoring();
      this.pendingTasks = new ArrayList();
      this.activeTasks = new ArrayList();
      this.cleanupTasks = new ArrayList();
      this.error = null;
      this.clearDeviceId();
      this.callback = callback;
      this.licenseManager = new LicenseChecker(context, key);
      this.licenseManager.setListener(this);
      final ThreadPoolExecutor executor = this.createInitExecutor();
      this.resetState();
      this.deleteAllData(key);
      this.prepareSession();
      Logger.getInstance().log(this.lock, "DSB", "LICENSING", CallerInspector.getCallerMethodName(2), "Init activate SDK", true);
      executor.execute(new Runnable() {
         @Override
         public void run() {
            try {
               if(licenseManager.checkLicense()) {
                  runPipeline(executor);
               }
            } catch (DeviceIdError err) {
               notifyResult(false, err);
            }

         }
      });
   }

   public boolean hasLicense() {
      String key = this.getLicense();
      return key != null && !key.isEmpty();
   }

   @Override
   public void onError(DeviceIdError error) {
      this.error = error;
      this.licenseKey = "";
      this.clearLicense();
   }

   @Override
   public void onLicenseResult(LicenseResult result) {
      this.status = result.getStatus();
      this.licenseInfo = new LicenseInfo(result);
   }

   @Override
   public void onStatusChanged(LicenseStatus licenseStatus) {
      this.status = licenseStatus;
      this.licenseKey = "";
      this.clearLicense();
   }

   @Override
   protected void onTasksCompleted() {
      // A recorded error takes priority: if onError fired during a fetch task, the callback
      // receives onFailure with that error and runFlow is not started.
      if(this.licenseKey == null || this.error != null) {
         this.notifyResult(false, this.error);
         return;
      }

      this.notifyResult(true, (DeviceIdError)null);
      (new ReportTask(context)).execute();
      this.runFlow();
   }

   public String getDeviceId() {
      // An empty id is treated like a missing one, so a new id is generated and kept until
      // clearDeviceId is called.
      if(this.deviceId == null || this.deviceId.isEmpty()) {
         this.deviceId = ContextUtils.createDeviceId();
      }

      return this.deviceId;
   }

   public void resetState() {
      (new StateManager(context)).reset();
   }

   public LicenseStatus getStatus() {
      return this.status;
   }

   public LicenseInfo getConfig() {
      // The result delivered to onLicenseResult takes precedence; otherwise a new checker's cached
      // license is used, and if neither exists a default LicenseInfo is returned.
      LicenseInfo licenseInfo = this.licenseInfo;
      if(licenseInfo != null) {
         return licenseInfo;
      } else {
         LicenseChecker licenseManager = new LicenseChecker(context);
         LicenseResult cachedLicense = licenseManager.getCachedLicense();
         return cachedLicense != null?new LicenseInfo(cachedLicense):new LicenseInfo();
      }
   }

   public void clearDeviceId() {
      this.deviceId = null;
   }

   public String getLicense() {
      // The in-memory key wins; a null or empty key falls back to the stored license.
      return this.licenseKey != null && !this.licenseKey.isEmpty()?this.licenseKey:this.loadLicense();
   }
}
