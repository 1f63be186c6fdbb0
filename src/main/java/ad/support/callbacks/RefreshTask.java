/*
 * Repeating task: on its first run it sets sent to true and sends a viewable message built from
 * it. Every run then reposts itself 3000 ms later.
 */
package ad.support.callbacks;

final class RefreshTask implements Runnable {
    final RefreshScheduler refresher;

    RefreshTask(RefreshScheduler refreshScheduler) {
        this.refresher = refreshScheduler;
    }

    @Override
    public final void run() {
        if (!this.refresher.sent) {
            this.refresher.sent = true;
            this.refresher.sender.send(ViewableMessage.create(this.refresher.sent));
        }
        this.refresher.handler.postDelayed(this, 3000);
    }
}
