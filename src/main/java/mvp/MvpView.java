package mvp;

/**
 * View side of a screen: told when loading has finished and when the network comes back.
 */
public interface MvpView {
    void onLoadFinished();

    void onNetworkConnected();
}
