/*
 * Plain holder for a push alert record: alert message id, app instance id, date and status. All
 * four are kept as strings with no parsing or validation, so the date format and status values are
 * whatever the caller sets.
 */
package com.selrelix.didm_auth.firebase_service.payload;

public class PushAlert
{
  private String alertMsgId;
  private String appInstanceID;
  private String date;
  private String status;

  public String getAlertMsgId()
  {
    return alertMsgId;
  }

  public String getAppInstanceID()
  {
    return appInstanceID;
  }

  public String getDate()
  {
    return date;
  }

  public String getStatus()
  {
    return status;
  }

  public void setAlertMsgId(String alertMsgId)
  {
    this.alertMsgId = alertMsgId;
  }

  public void setAppInstanceID(String appInstanceID)
  {
    this.appInstanceID = appInstanceID;
  }

  public void setDate(String date)
  {
    this.date = date;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }
}
