/*
 * Process-wide holder of one int, state, created lazily by double-checked locking on the volatile
 * instance and starting at -1; after clearInstance, the next getInstance builds a fresh object
 * reset to -1.
 */
package app.gif;

public class GifLoadConfig {

    public int state;

    private GifLoadConfig() {
        this.state = -1;
    }

    public static volatile GifLoadConfig instance;

    public static GifLoadConfig getInstance() {
        if (instance == null) {
            synchronized (GifLoadConfig.class) {
                if (instance == null) {
                    instance = new GifLoadConfig();
                }
            }
        }
        return instance;
    }

    public void clearInstance(){
        instance = null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
