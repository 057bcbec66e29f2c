package callbacks;

/** Told when a service's dialog is done (IStudy2Service.showShanXueDialog). */
public interface DialogCallback {
}
