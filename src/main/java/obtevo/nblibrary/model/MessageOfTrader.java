package obtevo.nblibrary.model;

/**
 * A system or private message of the message lists.
 */
public class MessageOfTrader {
	private int id;
	private int clientType;
	private String type;
	private String title;
	private String content;
	private String createTime;

	public void setId(int id) {
		this.id = id;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
