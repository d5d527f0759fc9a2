/*
 * Sends a daily call schedule as an atomic request. constructLiveObject looks up the
 * CallScheduleLO for the given source in the registry, and constructActionRequest turns that live
 * object into a CallScheduleRequest carrying the stored list. The list is read only when the
 * request is built, so setDailyScheduleList must be called before that point.
 */
package com.fenvetro.dxmobile.cosmos.actions;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.verification.callschedule.CallScheduleRequest;
import com.fenvetro.dxmobile.markets.model.lo.CallScheduleLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

public class SendScheduleAction extends AbstractAtomicRequestPerformer {
  /**
   * Starts as ListTO.EMPTY, so a request built without calling the setter carries an empty list
   * rather than null.
   */
  private ListTO dailyScheduleList = ListTO.EMPTY;

  public SendScheduleAction(AtomicRequestContext context, LiveObjectListener listener) {
    super(context, listener);
  }

  @Override
  protected ChangeRequest constructActionRequest(LiveObject liveObject) {
    CallScheduleRequest request = ((CallScheduleLO) liveObject).newCallScheduleRequest();
    request.setDailyScheduleList(dailyScheduleList);
    return request;
  }

  @Override
  protected LiveObject constructLiveObject(String lightStreamerSource, LiveObjectRegistry registry) {
    return CallScheduleLO.getInstance(registry, lightStreamerSource);
  }

  /**
   * Returns this, so the list can be set in the same chain as other calls on the action.
   */
  public SendScheduleAction setDailyScheduleList(ListTO dailyScheduleList) {
    this.dailyScheduleList = dailyScheduleList;
    return this;
  }
}
