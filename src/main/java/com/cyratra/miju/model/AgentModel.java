/*
 * Holds an agent's details as public request fields; its own id hides BaseModel.id, so the two are
 * separate values.
 */
package com.cyratra.miju.model;

public class AgentModel extends BaseRequestModel{

	private static final long serialVersionUID = 1L;
	
	public long id;
	public long userId;
	public String name;
	public String company;
	public String district;
	public String bizArea;
	public String tel;
	public String phone;
	public String avatar;
	public String remoteUrl;
	public String userName;

	@Override
	public void validate() {
		
	}

}
