/*
 * Base for HTTP request tasks. create() picks a concrete task from the exact class of a request.
 * copyFrom copies the URL and target into the subclass's result, and run() calls the subclass's
 * execute. A task attached to a TaskQueue edits that queue's shared list directly: it can insert
 * itself at the front, remove itself, or re-append itself while retries remain. The class also
 * holds shared timeouts, a 2xx check, stream reading and URL-encoded query building.
 */
package app.world.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class TaskBase implements Runnable {

    /**
     * 连接超时
     */
    public static final int connectTimeout = (int) TimeUnit.SECONDS.toMillis(10);
    /**
     * socket 数据响应时间
     */
    public static final int readTimeout = (int) TimeUnit.SECONDS.toMillis(60);

    /**
     * 任务队列
     */
    private TaskQueue queue = null;
    /**
     * 重试的次数
     */
    private int retryCount = 0;
    /**
     * url
     */
    private String url = null;

    /**
     * 构造
     * @param task
     * @return
     */
    public static TaskBase create(RequestBase task) {
        // The match uses equals on the class, so a subclass of these request types gets null.
        // Example: a StringRequest gives a TaskDownload.
        TaskBase query = null;
        if (task.getClass().equals(StringRequest.class)) {
            query = new TaskDownload();
        } else if(task.getClass().equals(UrlRequest.class)) {
            query = new TaskQuery();
        } else if (task.getClass().equals(BytesRequest.class)) {
            query = new TaskSubmitForm();
        } else if (task.getClass().equals(ListMapRequest.class)) {
            query = new TaskDelete();
        } else if (task.getClass().equals(MapListRequest.class)) {
            query = new TaskPut();
        }
        return query;
    }

    /**
     * 挂接到任务队列。
     * @param queue
     */
    public void attach(TaskQueue queue) {
        // Clears any earlier queue reference before storing the new one.
        detach();
        this.queue = queue;
    }

    /**
     * 取消挂接到任务队列
     */
    public void detach() {
        if (queue != null) {
            queue = null;
        }
    }

    /**
     * 插入到任务队列的最前面
     */
    public void pushToFront() {
        if (queue != null) {
            ArrayList<TaskBase> tasks = queue.getTasks();
            // Inserts at index 0 without removing an existing entry, so the task can appear in the
            // list twice.
            tasks.add(0, this);
        }
    }

    /**
     * 移除当前任务
     */
    public void removeFromQueue() {
        if (queue != null) {
            ArrayList<TaskBase> tasks = queue.getTasks();
            // Removes the first entry equal to this task; nothing happens when the task is not
            // attached.
            tasks.remove(this);
        }
    }

    /**
     * Set Retry Count
     *
     * @param count Count
     */
    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    /**
     *  Get Retry Count
     *
     * @return  Retry Count
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     *  Set url string
     *
     * @param url   String
     */
    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     *  Get Url string
     *
     * @return Url String
     */
    public String getUrl() {
        return this.url;
    }

    public void requeue() {
        Log.v("TaskBase", "backToQueue Enter:");
        // Each call appends the task to the end and uses up one retry. Example: retryCount 2
        // allows two re-appends, after which calls do nothing. The task needs an attached queue
        // while retries remain.
        if (retryCount > 0) {
            queue.getTasks().add(this);
            --retryCount;
        }

        Log.v("TaskBase", "backToQueue Exit:");
    }

    /**
     * 任务方法
     */
    public void run() {
        execute();
    }

    /**
     * 执行任务，交于子类实现
     */
    protected abstract void execute();

    protected boolean isSuccessCode(int statusCode) {
        // Integer division maps 200–299 to 2. Example: 204/100 = 2 passes, while 304/100 = 3
        // fails.
        return (statusCode / 100) == 2;
    }

    /**
     * 复制请求的数据。
     * @param task 请求的数据
     */
    protected void copyFrom(RequestBase task) {
        // getResult comes from the subclass and must already return an object at this point.
        ResultBase result = getResult();
        result.url = task.url;
        result.data = task.target;
    }

    /**
     * 获取请求返回结果
     */
    public abstract ResultBase getResult();

    public static String readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            bos.write(buffer, 0, read);
        }
        // Closes the caller's stream once it has been fully read.
        stream.close();

        final byte[] data = bos.toByteArray();
        bos.close();
        // Decodes the bytes with the platform default charset.
        return new String(data);
    }

    public static StringBuffer buildQuery(Map<String, String> params, String paramsEncoding) {
        StringBuffer encodedParams = new StringBuffer();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(entry.getKey()).append("=");
                // Only values are URL-encoded; keys are appended as given.
                encodedParams.append(URLEncoder.encode(entry.getValue(),paramsEncoding));
                encodedParams.append("&");
            }
            // Drops the trailing '&'. Example: {a=1, b=x y} gives a=1&b=x+y. An empty map makes
            // this throw; the catch below handles it and an empty buffer is returned.
            encodedParams.deleteCharAt(encodedParams.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedParams;
    }
}
