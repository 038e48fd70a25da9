/*
 * Gives each view id that the screens look up a name in package app. Each field holds the same
 * value as the R.id entry of the same name, so findViewById finds the same view with either one.
 */
package app;

import com.evririo.housieticketgenerator.R;

/** The view ids that the screens look up. */
public final class ViewIds {
    /**
     * The fields are assigned from R.id when the class initializes rather than written as
     * literals, so they always follow the ids the resource build assigns.
     */
    public static final int btCaller = R.id.btCaller;
    public static final int btContact = R.id.btContact;
    public static final int btCreateGame = R.id.btCreateGame;
    public static final int btEnterTicketCode = R.id.btEnterTicketCode;
    public static final int btGameList = R.id.btGameList;
    public static final int btNext = R.id.btNext;
    public static final int btPlayerBoard = R.id.btPlayerBoard;
    public static final int btRate = R.id.btRate;
    public static final int btResetCaller = R.id.btResetCaller;
    public static final int btScanTicket = R.id.btScanTicket;
    public static final int btShareNumber = R.id.btShareNumber;
    public static final int btShowBoard = R.id.btShowBoard;
    public static final int btStart = R.id.btStart;
    public static final int btViewScannedTicket = R.id.btViewScannedTicket;
    public static final int btshare = R.id.btshare;
    public static final int etGameName = R.id.etGameName;
    public static final int etNumberOfPlayers = R.id.etNumberOfPlayers;
    public static final int llShare = R.id.llShare;
    public static final int progressBar = R.id.progressBar;
    public static final int rvGenerateNumber = R.id.rvGenerateNumber;
    public static final int toolbar = R.id.toolbar;
    public static final int tvNumber = R.id.tvNumber;
    public static final int webView = R.id.webView;
}
