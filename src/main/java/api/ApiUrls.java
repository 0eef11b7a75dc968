/*
 * Holds the app's endpoint addresses as public static strings, plus one compile-time app type
 * code. Each address is built once, when the class is first initialized, by appending a literal
 * path to ServerConfig.getBaseUrl(). Nothing is recomputed afterwards, so a base URL that changes
 * after initialization does not reach these strings. The last block gives second names to some of
 * the same routes; those are reference copies, so each pair holds the same String object. Every
 * path is sent exactly as written, including letter case and any suffix such as .cf.
 */
package api;

public class ApiUrls {
    /**
     * A string literal, so this is a compile-time constant that javac copies into every class that
     * reads it. Changing it means recompiling those readers too, unlike the URL fields, which are
     * computed at run time and always read through this class.
     */
    public static final String appType ="1";

    /**
     * Portal content (banners, articles, shortcuts) and static pages, served by the same server.
     */
    public static final String bannerUrl = ServerConfig.getBaseUrl() + "/portal/banner";
    /**
     * Concatenation adds no separator: each path already starts with a slash, so a base ending in
     * a slash yields a double slash, and a null base yields the text null followed by the path.
     * For a base value B, this field is B + /portal/article.
     */
    public static final String articleUrl = ServerConfig.getBaseUrl() + "/portal/article";
    public static final String shortcutConfigUrl = ServerConfig.getBaseUrl() + "/portal/shortcutcfg/find";
    public static final String privacyPolicyUrl = ServerConfig.getBaseUrl() + "/static/PrivacyPolicy.html";
    public static final String permissionPageUrl = ServerConfig.getBaseUrl() + "/static/apppermission_open.html";

    /**
     * Every URL field calls getBaseUrl() separately during class initialization, in declaration
     * order. If any of those calls throws, the class fails to initialize and none of its fields
     * can be read afterwards.
     */
    public static final String loginUrl = ServerConfig.getBaseUrl() + "/appLogin/login";
    public static final String logoutUrl = ServerConfig.getBaseUrl() + "/appuserlogin/logout";
    /**
     * Registration and password reset each request their code from their own /verification path,
     * separate from the shared code routes aliased at the end of the class.
     */
    public static final String registrationCodeUrl = ServerConfig.getBaseUrl() + "/verification/getRegistrationCodeForApp";
    public static final String registerUrl = ServerConfig.getBaseUrl() + "/register/registration";
    public static final String resetPasswordCodeUrl = ServerConfig.getBaseUrl() + "/verification/getResetLoginPasswordCode";
    public static final String smsCodeUrl = ServerConfig.getBaseUrl() + "/smscode/getSmsCode";
    public static final String resetPasswordUrl = ServerConfig.getBaseUrl() + "/meruser/resetPassword";
    public static final String relateAccountCaptchaUrl = ServerConfig.getBaseUrl() + "/verification/relateAccountCaptcha";
    /**
     * Only login sits directly under /wechat; the four account operations that follow all sit
     * under /wechat/account.
     */
    public static final String wechatLoginUrl = ServerConfig.getBaseUrl() + "/wechat/login";
    public static final String wechatRelateAccountUrl = ServerConfig.getBaseUrl() + "/wechat/account/relateAccount";
    public static final String wechatBindLoginAccountUrl = ServerConfig.getBaseUrl() + "/wechat/account/bindLoginAccount";
    public static final String wechatCancelRelateAccountUrl = ServerConfig.getBaseUrl() + "/wechat/account/cancelRelateAccount";
    public static final String wechatConfirmBindUrl = ServerConfig.getBaseUrl() + "/wechat/account/confirmBindOrSubscribeRemind";
    /**
     * changePasswordUrl and updatePasswordUrl are two distinct /meruser paths, not aliases of one
     * another.
     */
    public static final String changePasswordUrl = ServerConfig.getBaseUrl() + "/meruser/changePwd";
    public static final String updatePasswordUrl = ServerConfig.getBaseUrl() + "/meruser/updatePwd";
    public static final String merchantInfoUrl = ServerConfig.getBaseUrl() + "/merchantinfo/getMerchantInfoVO";
    public static final String depositedInfoUrl = ServerConfig.getBaseUrl() + "/merchantinfo/getDepositedInfo";
    public static final String bankCardsUrl = ServerConfig.getBaseUrl() + "/meruser/getBankCards";
    /**
     * The /order routes are spread through the class rather than grouped. Search for the path
     * before adding a field, since two fields can already hold the same path text, as
     * signDetailUrl and signDetailCopyUrl do.
     */
    public static final String orderCancelUrl = ServerConfig.getBaseUrl() + "/order/cancel";
    public static final String orderLogsUrl = ServerConfig.getBaseUrl() + "/order/getLogs";
    public static final String waybillModificationLogListUrl = ServerConfig.getBaseUrl() + "/waybillmodificationlog/list";
    public static final String updateFreightUrl = ServerConfig.getBaseUrl() + "/order/updateFreight";
    public static final String identityInfoUrl = ServerConfig.getBaseUrl() + "/meruser/getIdentityInfo";
    /**
     * Version checking and fetching the new version go to two different /appVersion paths.
     */
    public static final String checkVersionUrl = ServerConfig.getBaseUrl() + "/appVersion/checkVersion";
    public static final String newVersionUrl = ServerConfig.getBaseUrl() + "/appVersion/newVersion";
    public static final String dispatchUrl = ServerConfig.getBaseUrl() + "/merchantinfo/getDispath";
    public static final String submitImageUrl = ServerConfig.getBaseUrl() + "/image/submitImage";
    public static final String sourceListByMerchantUrl = ServerConfig.getBaseUrl() + "/goodsource/getSourceListByMerchant";
    public static final String shipListByOneClickUrl = ServerConfig.getBaseUrl() + "/ship/getShipListByOneClick";
    public static final String shipListAfterPushUrl = ServerConfig.getBaseUrl() + "/ship/getShipListAfterPush";
    public static final String shipListUrl = ServerConfig.getBaseUrl() + "/ship/getShipList";
    public static final String homePageShipLineListUrl = ServerConfig.getBaseUrl() + "/shipLine/getHomePageShipLineList";
    public static final String sourceListForDriverSureUrl = ServerConfig.getBaseUrl() + "/goodsource/getSourceListForDriverSure";
    public static final String merchantCarrierAndServiceInfoUrl = ServerConfig.getBaseUrl() + "/meruser/getMerchantCarrierAndServiceInfo";
    public static final String goodSourceCopyUrl = ServerConfig.getBaseUrl() + "/goodsource/getGoodSourceCopy";
    public static final String sourceByMerchantUrl = ServerConfig.getBaseUrl() + "/goodsource/getSourceByMerchant";
    public static final String deleteGoodSourceUrl = ServerConfig.getBaseUrl() + "/goodsource/deleteGoodSource";
    public static final String changeCloseStateUrl = ServerConfig.getBaseUrl() + "/goodsource/changeCloseState";
    /**
     * The listing, pay-check and month-pay routes all share the /order prefix; appMonthPayUrl and
     * monthPayUrl further down are separate paths.
     */
    public static final String orderListUrl = ServerConfig.getBaseUrl() + "/order/getList";
    public static final String waybillPayCheckUrl = ServerConfig.getBaseUrl() + "/order/waybillPayCheck";
    public static final String appMonthPayUrl = ServerConfig.getBaseUrl() + "/order/appMonthPay";
    public static final String waybillSettleRecordUrl = ServerConfig.getBaseUrl() + "/order/getWaybillSettleRecord";
    public static final String verificationCodeUrl = ServerConfig.getBaseUrl() + "/verification/getVerificationCode";
    public static final String verifyCodeUrl = ServerConfig.getBaseUrl() + "/verification/verifyCode";
    public static final String insuranceListUrl = ServerConfig.getBaseUrl() + "/order/getInsuranceList";
    public static final String toBeOilCostListUrl = ServerConfig.getBaseUrl() + "/order/getToBeOilCostList";
    /**
     * Some path spellings here differ from their field names. Only the string is requested, so
     * renaming a field leaves the request unchanged, while editing a path changes the target.
     */
    public static final String waybillContractUrl = ServerConfig.getBaseUrl() + "/ordercontract/waybillCotractk";
    public static final String statisticsUrl = ServerConfig.getBaseUrl() + "/order/statistics";
    public static final String orderStatisMobileUrl = ServerConfig.getBaseUrl() + "/order/getOrderStatisMobile";
    /**
     * ORDER_DETAIL near the end is an alias of this field, so both names always hold the same
     * text.
     */
    public static final String orderDetailUrl = ServerConfig.getBaseUrl() + "/order/getDetail";
    public static final String addOilUrl = ServerConfig.getBaseUrl() + "/order/addOil";
    public static final String userListUrl = ServerConfig.getBaseUrl() + "/meruser/getUserList";
    public static final String signDetailUrl = ServerConfig.getBaseUrl() + "/order/getSignDetail";
    public static final String addressListUrl = ServerConfig.getBaseUrl() + "/address/getList";
    public static final String systemAddressSearchUrl = ServerConfig.getBaseUrl() + "/systemaddressbook/search";
    public static final String loadCashAreaUrl = ServerConfig.getBaseUrl() + "/area/loadCashArae";
    public static final String deleteMerchantAddressUrl = ServerConfig.getBaseUrl() + "/address/deleteMerchantAddress";
    public static final String waybillReceiveListUrl = ServerConfig.getBaseUrl() + "/waybillreceive/getList";
    public static final String updateWaybillReceiveUrl = ServerConfig.getBaseUrl() + "/waybillreceive/updateWaybillReceive";
    public static final String driverOrShipInfoDetailUrl = ServerConfig.getBaseUrl() + "/ship/getDriverOrShipInfoDetail";
    public static final String shipCurrentInfoUrl = ServerConfig.getBaseUrl() + "/goodsource/getShipCurrentInfo";
    public static final String merMerchantAddressUrl = ServerConfig.getBaseUrl() + "/address/merMerchantAddress";
    public static final String receiptRuleListUrl = ServerConfig.getBaseUrl() + "/receiptrule/getList";
    public static final String deleteReceiptRuleUrl = ServerConfig.getBaseUrl() + "/receiptrule/deleteMerchantReceiptRule";
    public static final String preReceiveOrderUrl = ServerConfig.getBaseUrl() + "/order/preReceiveOrder";
    /**
     * Same text as signDetailUrl, but a separate String built by its own concatenation. Compare
     * the two with equals, not ==.
     */
    public static final String signDetailCopyUrl = ServerConfig.getBaseUrl() + "/order/getSignDetail";
    public static final String merMerchantReceiptRuleUrl = ServerConfig.getBaseUrl() + "/receiptrule/merMerchantReceiptRule";
    /**
     * This and defaultBankAccountBalanceUrl further down are the only /wallet paths in the class.
     */
    public static final String putForwardUrl = ServerConfig.getBaseUrl() + "/wallet/putForward";
    public static final String checkIdCardUrl = ServerConfig.getBaseUrl() + "/meruser/checkIdCard";
    public static final String submitIdentityInfoUrl = ServerConfig.getBaseUrl() + "/meruser/submitIdentityInfo";
    public static final String receiveOrderUrl = ServerConfig.getBaseUrl() + "/order/receiveOrder";
    public static final String updateMerImageUrl = ServerConfig.getBaseUrl() + "/order/updateMerImage";
    public static final String setPayCodeUrl = ServerConfig.getBaseUrl() + "/meruser/setPayCode";
    public static final String checkPayCodeUrl = ServerConfig.getBaseUrl() + "/meruser/checkPayCode";
    public static final String merGoodSourceUrl = ServerConfig.getBaseUrl() + "/goodsource/merGoodSource";
    public static final String uploadFeedBackUrl = ServerConfig.getBaseUrl() + "/phone/uploadFeedBack";
    public static final String updateIsAbleCodeUrl = ServerConfig.getBaseUrl() + "/verification/getUpdateIsAbleCode";
    public static final String checkUpdateIsAbleCodeUrl = ServerConfig.getBaseUrl() + "/verification/checkUpdateIsAbleCode";
    public static final String updateIsAbleUrl = ServerConfig.getBaseUrl() + "/meruser/updateIsAble";
    public static final String uploadLogoUrl = ServerConfig.getBaseUrl() + "/meruser/uploadLogoUrl";
    /**
     * Six /info routes sit together here; registerAndCertifiedInfoUrl further down is the only
     * other /info path.
     */
    public static final String unlookedCountUrl = ServerConfig.getBaseUrl() + "/info/getUnlookedCount";
    public static final String infoListUrl = ServerConfig.getBaseUrl() + "/info/getInfoList";
    public static final String infoDetailUrl = ServerConfig.getBaseUrl() + "/info/getDetailById";
    public static final String updateLookedAllUrl = ServerConfig.getBaseUrl() + "/info/updateLookedAll";
    public static final String deleteInfoByIdsUrl = ServerConfig.getBaseUrl() + "/info/deleteByIds";
    public static final String updateLookedByIdUrl = ServerConfig.getBaseUrl() + "/info/updateLookedById";
    public static final String sourceAppointRecordUrl = ServerConfig.getBaseUrl() + "/goodsource/getSourceAppointRecord";
    /**
     * Listing, choosing and cancelling a linked driver are here; deleteLinkDriverUrl further down
     * is the fourth /goodsource route for linked drivers.
     */
    public static final String linkDriverListUrl = ServerConfig.getBaseUrl() + "/goodsource/getLinkDriverList";
    public static final String choseDriverUrl = ServerConfig.getBaseUrl() + "/goodsource/choseDriver";
    public static final String cancelChoseDriverUrl = ServerConfig.getBaseUrl() + "/goodsource/cancelChoseDriver";
    public static final String tradeListUrl = ServerConfig.getBaseUrl() + "/trade/getList";
    public static final String orderTradeDetailUrl = ServerConfig.getBaseUrl() + "/trade/getOrderTradeDetail";
    public static final String monthPayUrl = ServerConfig.getBaseUrl() + "/order/monthPay";
    public static final String signInLoadingUrl = ServerConfig.getBaseUrl() + "/order/signInLoading";
    public static final String signInUnloadingUrl = ServerConfig.getBaseUrl() + "/order/signInUnloading";
    public static final String beforePreparePayUrl = ServerConfig.getBaseUrl() + "/order/beforePreparePay";
    public static final String preparePayUrl = ServerConfig.getBaseUrl() + "/order/preparePay";
    public static final String deleteLinkDriverUrl = ServerConfig.getBaseUrl() + "/goodsource/deleletLinkDriver";
    public static final String findAllRunningWaybillUrl = ServerConfig.getBaseUrl() + "/order/findAllRunningSimpleWaybillInfo";
    public static final String registerAndCertifiedInfoUrl = ServerConfig.getBaseUrl() + "/info/getRegisterAndCertifiedInfo";
    /**
     * The tradeingmaterial and tradeingfreighter prefixes each have five matching routes: page,
     * save-push, detail, stop and delete. The delete routes are declared near the end of the list.
     */
    public static final String tradeingMaterialPageUrl = ServerConfig.getBaseUrl() + "/tradeingmaterial/findTradeingMaterialPage";
    public static final String savePushTradeingMaterialUrl = ServerConfig.getBaseUrl() + "/tradeingmaterial/savePushTradeingMaterial";
    public static final String tradeingMaterialDetailUrl = ServerConfig.getBaseUrl() +"/tradeingmaterial/getTradeingMaterialDetail";
    public static final String tradeingFreighterPageUrl = ServerConfig.getBaseUrl() +"/tradeingfreighter/findTradeingFreighterPage";
    public static final String savePushTradeingFreighterUrl = ServerConfig.getBaseUrl() +"/tradeingfreighter/savePushTradeingFreighter";
    public static final String tradeingFreighterDetailUrl = ServerConfig.getBaseUrl() +"/tradeingfreighter/getTradeingFreighterDetail";
    public static final String savePubComplainInfoUrl = ServerConfig.getBaseUrl() +"/pubcomplaininfo/savePubComplainInfo";
    public static final String verifySourceFreightUrl = ServerConfig.getBaseUrl() +"/goodsource/verifySourceFreight";
    public static final String stopTradeingMaterialUrl = ServerConfig.getBaseUrl() +"/tradeingmaterial/stop";
    public static final String stopTradeingFreighterUrl = ServerConfig.getBaseUrl() +"/tradeingfreighter/stop";
    /**
     * The .cf suffix is part of the literal path. Only this route and the two del.cf delete routes
     * carry it.
     */
    public static final String defaultBankAccountBalanceUrl = ServerConfig.getBaseUrl() + "/wallet/getDefaultBankAccountBalanceInfo.cf";
    public static final String userAllBalanceUrl = ServerConfig.getBaseUrl() + "/merchantinfo/getUserAllBalance";
    public static final String monthlyBalanceUrl = ServerConfig.getBaseUrl() + "/merchantinfo/getMonthlyBalance";
    public static final String receiveOrderListUrl = ServerConfig.getBaseUrl() + "/order/getReceiveOrder";
    public static final String saveUserSmsConfUrl = ServerConfig.getBaseUrl() + "/usersmsconf/saveUserSmsConf";
    public static final String getUserSmsConfUrl = ServerConfig.getBaseUrl() + "/usersmsconf/getUserSmsConf";
    public static final String realNameAuthUrl = ServerConfig.getBaseUrl() + "/meruser/getRealNameAuthURL";
    public static final String signatureLinkUrl = ServerConfig.getBaseUrl() + "/meruser/getSignatureLink";
    public static final String affirmRealNameStateUrl = ServerConfig.getBaseUrl() + "/meruser/affirmRealNameState";
    public static final String affirmSignFlowUrl = ServerConfig.getBaseUrl() + "/meruser/affirmSignFlow";
    public static final String saveCrashReportUrl = ServerConfig.getBaseUrl() + "/crashreport/saveCrashReport";
    public static final String deleteTradeingFreighterUrl = ServerConfig.getBaseUrl()+ "/tradeingfreighter/del.cf";
    public static final String deleteTradeingMaterialUrl = ServerConfig.getBaseUrl()+ "/tradeingmaterial/del.cf";
    public static final String updateMerGoodSourceUrl = ServerConfig.getBaseUrl()+ "/goodsource/updateMerGoodSource";
    // ===== 客服功能相关接口 =====
    public static final String userOnlineUrl = ServerConfig.getBaseUrl() + "/customerServiceSystem/userOnline";  // 用户上线
    public static final String conversationUrl = ServerConfig.getBaseUrl() + "/customerServiceSystem/conversationUrl";  // 开始聊天
    public static final String unreadMsgCountUrl = ServerConfig.getBaseUrl() + "/customerServiceSystem/unreadMsgCount";  // 获取未读消息数


    /**
     * These home page lists join homePageShipLineListUrl declared earlier; each one is a separate
     * path.
     */
    public static final String homePageSourceListUrl = ServerConfig.getBaseUrl() + "/goodsource/getHomePageSourceList";
    public static final String homePageSgmRecMerShipListUrl = ServerConfig.getBaseUrl() + "/sgmRecMerShip/getHomePageSgmRecMerShipList";
    public static final String sgmRecMerGoodsShipListUrl = ServerConfig.getBaseUrl() + "/sgmRecMerGoodsShip/getSgmRecMerGoodsShipList";
    public static final String sgmRecMerShipListUrl = ServerConfig.getBaseUrl() + "/sgmRecMerShip/getSgmRecMerShipList";
    public static final String inviteTakeOrderUrl = ServerConfig.getBaseUrl() + "/sgmSeekShipApply/inviteTakeOrder";
    public static final String shipFootmarkListUrl = ServerConfig.getBaseUrl() + "/ship/getShipFootmarkList";
    public static final String addGoodsTypeLabelInfoUrl = ServerConfig.getBaseUrl() + "/goodsource/addGoodsTypeLabelInfo";
    public static final String goodsTypeLabelInfosUrl = ServerConfig.getBaseUrl() + "/goodsource/getGoodsTypeLabelInfos";
    public static final String deleteGoodsTypeLabelInfoUrl = ServerConfig.getBaseUrl() + "/goodsource/deleteGoodsTypeLabelInfo";
    public static final String sourceTypeListUrl = ServerConfig.getBaseUrl() + "/sourceType/getSourceTypeList";

    // ===== Names used by some screens for the routes above, and the verification-code routes =====
    public static final String ADDRESS_SEARCH_URL = systemAddressSearchUrl;
    /**
     * Each alias reads a field declared above it. Java rejects reading a static field by simple
     * name before its declaration, so these lines must stay below their targets.
     */
    public static final String ADD_OIL_FEE = addOilUrl;
    public static final String CANCEL_ORDER = orderCancelUrl;
    public static final String CONTRACT_URL = waybillContractUrl;
    public static final String LOAD_SIGN_URL = signInLoadingUrl;
    public static final String UNLOAD_SIGN_URL = signInUnloadingUrl;
    public static final String ORDER_DETAIL = orderDetailUrl;
    public static final String ORDER_LIST = orderListUrl;
    public static final String RECEIVE_ORDER_LIST_URL = receiveOrderListUrl;
    /**
     * SETTLEMENT_BANKS holds the /merchantinfo/getUserAllBalance route, not the
     * /meruser/getBankCards route held in bankCardsUrl.
     */
    public static final String SETTLEMENT_BANKS = userAllBalanceUrl;
    public static final String SHIP_TRADE_DETAIL = tradeingFreighterDetailUrl;
    public static final String SHIP_TRADE_STOP = stopTradeingFreighterUrl;
    /**
     * Updating a ship trade reuses the save-push route, so an update and a first push go to the
     * same path.
     */
    public static final String SHIP_TRADE_UPDATE = savePushTradeingFreighterUrl;
    public static final String SUBMIT_AUTH = submitIdentityInfoUrl;
    public static final String UPDATE_MER_IMAGE_URL = updateMerImageUrl;
    public static final String UPLOAD_IMAGE = submitImageUrl;
    /**
     * Sending an SMS code (mobile, verificationCodeType) and checking it (code,
     * verificationCodeType) share the two verification routes whatever the business type.
     */
    public static final String sendCodeUrl = verificationCodeUrl;
    /**
     * All four send-code names hold verificationCodeUrl, so changing that one field moves every
     * one of them.
     */
    public static final String payPasswordCodeUrl = verificationCodeUrl;
    public static final String sendVerifyCodeUrl = verificationCodeUrl;
    public static final String signCodeUrl = verificationCodeUrl;
    /**
     * checkCodeUrl is the only alias of verifyCodeUrl.
     */
    public static final String checkCodeUrl = verifyCodeUrl;
}
