/*
 * Groups request enums: a priority with numeric ranks from Low 1 to High 3, and the kinds of entry
 * a form can carry.
 */
package app.world.http;

public class RequestWrapper {
    /**
     * 请求优先级
     */
    public static enum RequestPriority {
        Low(1),
        Default(2),
        High(3);

        private int value;
        RequestPriority(int value) {
            this.value = value;
        }
        /**
         * Returns the numeric rank given to the constant, e.g. High gives 3.
         */
        public int getIntValue() {
            return value;
        }
    }

    /**
     * 表单
     */
    public static class FormEntry {
        public static enum Type {
            String,
            File,
            ZipData,        // 压缩文件的数据内容
            ZipFile,        // 压缩文件的文件名
            FileBlock
        }
    }
}
