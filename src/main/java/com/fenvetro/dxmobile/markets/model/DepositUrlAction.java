package com.fenvetro.dxmobile.markets.model;

import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer;
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext;
import com.fenvetro.dxmobile.markets.api.deposit.DepositBonusRequestTypeEnum;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlRequestTO;
import com.fenvetro.dxmobile.markets.model.lo.DepositUrlLO;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

/**
 * Atomic action that allow gets deposit url for sending bonus deposit request
 * information.
 */
public class DepositUrlAction extends AbstractAtomicRequestPerformer {

	private final String openAmount;

    private boolean bonusApproval = false;
	
    private String tradingAccountId = "";

    private final DepositBonusRequestTypeEnum depositBonusRequestTypeEnum;

	/**
	 * Constructor for get deposit url for sending it to server.
	 * 
	 * @param context  - atomic request context
	 * @param listener - live object listener
	 * @param depositBonusRequestTypeEnum - bonus deposit request type.
	 */
    public DepositUrlAction(AtomicRequestContext context, LiveObjectListener listener, DepositBonusRequestTypeEnum depositBonusRequestTypeEnum) {
		super(context, listener);
		this.depositBonusRequestTypeEnum = depositBonusRequestTypeEnum;
        // Only this constructor chooses the request type. The amount is empty, and bonus approval
        // and trading account id stay at false and empty.
        openAmount = "";
	}

	@Override
	protected ChangeRequest constructActionRequest(LiveObject lObject) {
		// The cast holds because constructLiveObject always supplies a DepositUrlLO. All four
		// fields are sent on every request, so any field a constructor did not set goes out with
		// its default.
		DepositUrlRequestTO depositUrlRequestTO = ((DepositUrlLO) lObject).newDepositUrlRequest();
        depositUrlRequestTO.setDepositBonusRequestTypeEnum(depositBonusRequestTypeEnum);

        depositUrlRequestTO.setOpenAmount(openAmount);

        depositUrlRequestTO.setBonusApproval(bonusApproval);

        depositUrlRequestTO.setPlatformAccountId(tradingAccountId);
		return depositUrlRequestTO;
	}

	@Override
    protected LiveObject constructLiveObject(String internalId, LiveObjectRegistry registry) {
        return DepositUrlLO.getInstance(registry, internalId);
    }

    /**
     * Constructor that allows atomic actions perform sending account replenishment
     * @param context  - atomic request context
     * @param listener - live object listener
     * @param openAmount - amount of money to deposit in String format.
     * @param bonusApproval - indicate did bonus approval accept by user.
     */
    public DepositUrlAction(AtomicRequestContext context, LiveObjectListener listener, String openAmount, boolean bonusApproval) {
        super(context, listener);
        // The type is fixed to DEPOSIT_URL, and the trading account id stays empty.
        depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.DEPOSIT_URL;
        this.openAmount = openAmount;
        this.bonusApproval = bonusApproval;
    }

    /**
     * Constructor that allows atomic actions perform sending account replenishment
     * @param context  - atomic request context
     * @param listener - live object listener
     * @param openAmount - amount of money to deposit in String format.
     * @param bonusApproval - indicate did bonus approval accept by user.
     * @param tradingAccountId - indicate to which account deposit should go
     */
    public DepositUrlAction(AtomicRequestContext context, LiveObjectListener listener, String openAmount, boolean bonusApproval, String tradingAccountId) {
        super(context, listener);
        // Same as the four-argument form, but the request also names the trading account.
        depositBonusRequestTypeEnum = DepositBonusRequestTypeEnum.DEPOSIT_URL;
        this.openAmount = openAmount;
        this.bonusApproval = bonusApproval;
        this.tradingAccountId = tradingAccountId;
    }
}
