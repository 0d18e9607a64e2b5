/*
 * Handler bound to a HandlerWorker's looper; it passes each message's obj to the owner's onMessage
 * on that looper's thread.
 */
package app.world.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class WorkerHandler extends Handler {
  final HandlerWorker owner;

  public WorkerHandler(HandlerWorker owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public void handleMessage(Message msg) {
    owner.onMessage(msg.obj);
  }
}
