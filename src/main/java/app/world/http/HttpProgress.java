/*
 * Snapshot of one url's transfer byte counts plus an opaque tag. progress() turns the counts into
 * a whole percentage, and copy() (also used by clone) returns a separate instance that shares the
 * same tag.
 */
package app.world.http;

public class HttpProgress implements Cloneable {

	public Object tag;
	public String url;

	public long totalBytes;
	public long downloadedBytes;

	@Override
	public Object clone() {
		return copy();
	}

	public int progress() {
		// Returns 0 until a positive total is known. For example, 512 of 2048 bytes gives 0.25 *
		// 100, which truncates to 25.
		if (downloadedBytes >= 0 && totalBytes > 0) {
			return (int) ((float) downloadedBytes / (float) totalBytes * 100);
		} else {
			return 0;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("HttpProgress: " + url);
		sb.append(String.format(", [total = %d, ", totalBytes));
		sb.append(String.format(", downloadBytes = %d, ", downloadedBytes));
		sb.append(String.format(", progress = %d]", progress()));

		return sb.toString();
	}

	public HttpProgress copy() {
		HttpProgress ret = new HttpProgress();
		ret.tag = tag;
		ret.url = new String(url);
		ret.totalBytes = totalBytes;
		ret.downloadedBytes = downloadedBytes;
		return ret;
	}

}
