package com.tordaro.shipmerchant.common.entity;

/**
 * description: 事件
 *
 */
public enum EventType {
    CLOSE,
    NEWS,
    EDITNAME,
    UPDATEVERSION,
    UPGRAPE_SERVICE,
    DownloadProgress,      // 进度
    CancelDownload, // 取消下载

    //=  Service Center Start
    ServiceCenterUnRead,///< 未读消息数
    ServiceMsgRunloopStart,///< 开始轮询消息
    ServiceMsgRunloopStop,///< 结束轮询消息

    ShipTypes, // 船舶类型
    Home_JC_weight, // 推荐货源、首页 载重量级筛选
    Home_JC_Days,// 推荐货源、首页 发布时间筛选

    FilterShipSortTypes, // 船舶筛选 排序类别
    ShipFilterCallback, // 船舶筛选
    FilterShipInviteState, // 找货源 邀约状态（筛选）
    FindShipFilterPublicState,// 找货源 发布状态（筛选）
    FindShipFilterSortState,
    FindShip_FilterShipTypes, // 找船源 船舶类型（筛选）
    FindShip_SourceTypes, // 找船源 货源类型（筛选）
    FindShip_FilterCallback, // 找船源 返回筛选内容


    RecmdShip_FilterShipTypes,
    RecmdShip_FilterShipSortTypes, // 船舶筛选 排序类别
    RecmdShip_ShipFilterCallback, // 船舶筛选

    ShipRecmd_ListShipTypes,
    ShipRecmd_ListShipSortTypes, // 船舶筛选 排序类别
    ShipRecmd_ListShipCallback,// 返回筛选内容

    OrderSortSubject, // 现场订单 船舶筛选
    WX_CODE, // 微信回调
    OrderSortType; // 历史订单 排序类别


    /**
     * Throws ArrayIndexOutOfBoundsException when i is negative or not less than the number of
     * constants.
     */
    public static EventType fromOrdinal(int i) {
        return EventType.values()[i];
    }

    /**
     * Ordinals follow declaration order, so inserting or reordering constants renumbers every
     * later one, and ints already stored or sent map to other types.
     */
    public int getOrdinal() {
        return this.ordinal();
    }
}
