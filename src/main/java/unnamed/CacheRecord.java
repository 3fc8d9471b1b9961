package unnamed;

/**
 * A row of a DSB cache table (SqlCacheStore): its unique id, the run that made it, when, and its
 * data (stored as JSON).
 */
public class CacheRecord {
    private String uniqueId;
    private String executionId;
    private String dateTime;
    private Object data;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getExecutionId() {
        return executionId;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
