/*
 * Serializable holder of one notification's counters and identifiers, each a private field with a
 * plain getter and setter and no checks. It keeps a final reference to the MessagePacket it
 * belongs to, set once by the constructor. Because that field is not transient, serializing a
 * notification also writes its packet and everything that packet references.
 */
package com.cyratra.miju.model;

import java.io.Serializable;

public class MessagePacket$Notification
  implements Serializable
{
  private static final long serialVersionUID = 5590802222849494316L;
  /**
   * Final and assigned only in the constructor, so a notification cannot be moved to another
   * packet after creation.
   */
  final MessagePacket packet;
  private int ct;//消息类型
  // =====聊天回复======
  private long mid;//4处回复
  private int ohq;//离线的所有消息
  private String r;//其他人的帐户ID
  private int rc;
  private int s;//用户状态
  private int sc;
  private long tid;//聊天的帐户
  private int uc;//未读的条数
  private int ut;

  public MessagePacket$Notification(MessagePacket packet)
  {
    this.packet = packet;
  }

  public int getCt()
  {
    return this.ct;
  }

  public long getMid()
  {
    return this.mid;
  }

  public int getOhq()
  {
    return this.ohq;
  }

  public String getR()
  {
    return this.r;
  }

  public int getRc()
  {
    return this.rc;
  }

  public int getS()
  {
    return this.s;
  }

  public int getSc()
  {
    return this.sc;
  }

  public long getTid()
  {
    return this.tid;
  }

  public int getUc()
  {
    return this.uc;
  }

  public int getUt()
  {
    return this.ut;
  }

  public void setCt(int ct)
  {
    this.ct = ct;
  }

  public void setMid(long mid)
  {
    this.mid = mid;
  }

  public void setOhq(int ohq)
  {
    this.ohq = ohq;
  }

  public void setR(String r)
  {
    this.r = r;
  }

  public void setRc(int rc)
  {
    this.rc = rc;
  }

  public void setS(int s)
  {
    this.s = s;
  }

  public void setSc(int sc)
  {
    this.sc = sc;
  }

  public void setTid(long tid)
  {
    this.tid = tid;
  }

  public void setUc(int uc)
  {
    this.uc = uc;
  }

  public void setUt(int ut)
  {
    this.ut = ut;
  }
}
