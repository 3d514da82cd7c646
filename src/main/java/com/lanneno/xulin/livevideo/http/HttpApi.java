/*
 * Declares the client's HTTP endpoints as a Retrofit service interface, so a Retrofit instance can
 * generate the implementation. Every method returns an RxJava Observable of HttpResult wrapping
 * the parsed response, and every method sends "Cache-Control: public, max-age=3600", since 60 * 60
 * is 3600 seconds. All endpoints are POST except one GET. Inputs reach the server in one of four
 * ways: as a JSON-style map body, a list body (id lists for deletions), path or query values, or
 * multipart parts for file uploads. Several methods share one relative URL and differ only in the
 * declared response type, so the request body alone decides what the server does.
 */
package com.lanneno.xulin.livevideo.http;

import com.lanneno.xulin.livevideo.bean.AgoraBean;
import com.lanneno.xulin.livevideo.bean.AnchorApplyInfoBean;
import com.lanneno.xulin.livevideo.bean.AnchorChargeBean;
import com.lanneno.xulin.livevideo.bean.AnchorInfoDetailsBean;
import com.lanneno.xulin.livevideo.bean.AnchorStatusBean;
import com.lanneno.xulin.livevideo.bean.ApkUpdateBean;
import com.lanneno.xulin.livevideo.bean.BalanceBean;
import com.lanneno.xulin.livevideo.bean.ChatHistoryDetailsBean;
import com.lanneno.xulin.livevideo.bean.ChatHistoryListBean;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderBean;
import com.lanneno.xulin.livevideo.bean.ChatWithOrderDetailsBean;
import com.lanneno.xulin.livevideo.bean.ConnectAisleAuthorityBean;
import com.lanneno.xulin.livevideo.bean.DeleteChatHistoryBean;
import com.lanneno.xulin.livevideo.bean.DynamicCommentReplyBean;
import com.lanneno.xulin.livevideo.bean.DynamicDetailsBean;
import com.lanneno.xulin.livevideo.bean.DynamicListBean;
import com.lanneno.xulin.livevideo.bean.GiftBean;
import com.lanneno.xulin.livevideo.bean.GiftsRecordBean;
import com.lanneno.xulin.livevideo.bean.GoldBean;
import com.lanneno.xulin.livevideo.bean.GooglePayInfo;
import com.lanneno.xulin.livevideo.bean.HistoryAnchorBean;
import com.lanneno.xulin.livevideo.bean.IncomeBrackDownBean;
import com.lanneno.xulin.livevideo.bean.InviteFriendsRecordBean;
import com.lanneno.xulin.livevideo.bean.PayReturnBean;
import com.lanneno.xulin.livevideo.bean.PostConditionModifyAnchorChargeBean;
import com.lanneno.xulin.livevideo.bean.ReasonBean;
import com.lanneno.xulin.livevideo.bean.RechargeBean;
import com.lanneno.xulin.livevideo.bean.RechargeComeBackBean;
import com.lanneno.xulin.livevideo.bean.RechargePayWayBean;
import com.lanneno.xulin.livevideo.bean.RecommendAnchorBean;
import com.lanneno.xulin.livevideo.bean.SignInBean;
import com.lanneno.xulin.livevideo.bean.SignInDataBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeBean;
import com.lanneno.xulin.livevideo.bean.SystemNoticeListBean;
import com.lanneno.xulin.livevideo.bean.UserInfo;
import com.lanneno.xulin.livevideo.bean.VideoListBean;
import com.lanneno.xulin.livevideo.bean.VideoOrAudioCommentBean;
import com.lanneno.xulin.livevideo.bean.ViewUpdateBean;
import com.lanneno.xulin.livevideo.bean.VipListBean;
import com.lanneno.xulin.livevideo.bean.WelfarePhotoInfo;
import com.lanneno.xulin.livevideo.bean.WithdrawalsRecordBean;
import com.lanneno.xulin.livevideo.bean.XPayRechargeComeBackBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpApi {
    /**
     * 登录
     *
     * @param map email,密码 (手机号或原生邮箱) password,密码 nickname,昵称
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/login")
    Observable<HttpResult<UserInfo>> setLogin(@Body HashMap<String, String> map);

    /**
     * 三方登录
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/with/sign/in")
    Observable<HttpResult<UserInfo>> setThreePartyLogin(@Body HashMap<String, Object> map);

    /**
     * 获取图片验证码
     *
     * @param sendTo 邮箱或者手机号
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/send/code")
    Observable<HttpResult<String>> getVerificationCode(@Query("sendTo") String sendTo);

    /**
     * 注册
     *
     * @param map email,密码 (手机号或原生邮箱) password,密码 nickname,昵称 imgCode 图片验证码 code 邮箱或手机验证码
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/register")
    Observable<HttpResult<UserInfo>> setRegister(@Body HashMap<String, Object> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/update/pwd")
    Observable<HttpResult<Boolean>> setPassword(@Body HashMap<String, String> map);

    /**
     * 校验token是否有效
     *
     * @param userId
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/show/{id}")
    Observable<HttpResult<UserInfo>> setShowTokenInvalid(@Path("id") String userId);

    /**
     * 获取用户信息
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/find/user/info")
    Observable<HttpResult<UserInfo>> getUserInfo();

    /**
     * 签到
     *
     * @param id 1：成功, -1:用户未登录, -1:数据异常
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/sign/in/{type}")
    Observable<HttpResult<SignInBean>> setSignIn(@Path("type") int id);

    /**
     * 获取签到记录
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/sign/query")
    Observable<HttpResult<SignInDataBean>> getSignInRecord();

    /**
     * 领取签到奖励
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/sign/receive/reward")
    Observable<HttpResult<Integer>> getSignInRecordGift();

    /**
     * 忘记密码
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/forget/pwd")
    Observable<HttpResult<Boolean>> setForgetPassword(@Body HashMap<String, String> map);

    /**
     * 查询app版本
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("apk/version/verify")
    Observable<HttpResult<ApkUpdateBean>> getAppVersion(@Body HashMap<String, String> map);

    /**
     * 修改用户信息
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/update/user")
    Observable<HttpResult<UserInfo>> setUpdateUserInfo(@Body HashMap<String, Object> map);

    /**
     * 查询账户余额
     *
     * @param userId
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/money/find/{userId}")
    Observable<HttpResult<GoldBean>> getUserGold(@Path("userId") int userId);

    /**
     * 用户上传头像
     *
     * @param file
     * @return
     */
    @Multipart
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("img/update/avatar")
    Observable<HttpResult<String>> upLoadImageFile(@Part List<MultipartBody.Part> file);

    /**
     * 用户帮助和反馈上传图片
     *
     * @param type
     * @param file
     * @param userId
     * @param imgType
     * @param infoDesc
     * @param phone
     * @param informId
     * @return
     */
    @Multipart
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("inform/save/suggest")
    Observable<HttpResult<Boolean>> upLoadFeedbackImageFile(@Part("type") RequestBody type,
                                                   @Part List<MultipartBody.Part> file,
                                                   @Part("userId") RequestBody userId,
                                                   @Part("imgType") RequestBody imgType,
                                                   @Part("infoDesc") RequestBody infoDesc,
                                                   @Part("phone") RequestBody phone,
                                                   @Part("informId") RequestBody informId);

    /**
     * 用户举报上传图片
     *
     * @param type
     * @param file
     * @param userId
     * @param imgType
     * @param targetId
     * @param infoDesc
     * @param phone
     * @param informId
     * @param informTwoId
     * @return
     */
    @Multipart
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("inform/save/suggest")
    Observable<HttpResult<Boolean>> upLoadReportImageFile(@Part("type") RequestBody type,
                                                 @Part List<MultipartBody.Part> file,
                                                 @Part("userId") RequestBody userId,
                                                 @Part("imgType") RequestBody imgType,
                                                 @Part("targetId") RequestBody targetId,
                                                 @Part("infoDesc") RequestBody infoDesc,
                                                 @Part("phone") RequestBody phone,
                                                 @Part("informId") RequestBody informId,
                                                 @Part("informTwoId") RequestBody informTwoId);

    /**
     * 用户举报反馈原因列表
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("inform/value/page")
    Observable<HttpResult<ReasonBean>> getReasonList(@Body HashMap<String, Object> map);

    /**
     * 退出登录
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/logout")
    Observable<HttpResult<Boolean>> setLoginOut();

    /**
     * 删除上传的用户上传的图片
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("img/del")
    Observable<HttpResult<Boolean>> delUpLoadImageFile(@Body List<Integer> map);

    /**
     * 历史浏览记录
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("browse/page/user")
    Observable<HttpResult<HistoryAnchorBean>> getHistoryRecord(@Body HashMap<String, Object> map);

    /**
     * 历史浏览记录删除
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("browse/del")
    Observable<HttpResult<Boolean>> getHistoryRecordToDelete(@Body List<Integer> map);

    /**
     * 收益明细
     *
     * @param types 1,收益明细, 2，聊天记录
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("gold/info/page/{type}")
    Observable<HttpResult<IncomeBrackDownBean>> getIncomeBreakDown(@Path("type") int types, @Body HashMap<String, Object> map);

    /**
     * 系统消息
     *
     * @param type 1,系统消息, 2，聊天记录
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("gold/info/page/{type}")
    Observable<HttpResult<SystemNoticeListBean>> getConversationList(@Path("type") int type, @Body HashMap<String, Object> map);

    /**
     * 聊天记录
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("msg/page/chat/list")
    Observable<HttpResult<ChatHistoryListBean>> getChatHistoryList(@Body HashMap<String, Object> map);

    /**
     * 获取对话记录或查找的聊天记录信息 上拉刷新的id用最上面的id 下拉刷新偏移量最下面的id
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("msg/page")
    Observable<HttpResult<ChatHistoryDetailsBean>> getChatHistoryDetails(@Body HashMap<String, Object> map);

    /**
     * 删除聊天记录
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("msg/delete")
    Observable<HttpResult<Boolean>> deleteChatHistoryList(@Body List<DeleteChatHistoryBean> map);

    /**
     * 获取谷歌支付相关信息
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("google/pay/find/info")
    Observable<HttpResult<GooglePayInfo>> getGooglePayInfo();

    /**
     * 充值查询支付结果充值
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("system/recharge")
    Observable<HttpResult<RechargeComeBackBean>> setPayTmRecharge(@Body HashMap<String, Object> map);

    /**
     * 获取主播列表
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/page/anchor")
    Observable<HttpResult<AnchorInfoDetailsBean>> getAnchorList(@Body HashMap<String, String> map);

    /**
     * 获取新主播列表
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/page")
    Observable<HttpResult<AnchorInfoDetailsBean>> getNewAnchorList(@Body HashMap<String, Object> map);

    /**
     * 获取视频
     *
     * @param type
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/page/table/anchor/{type}")
    Observable<HttpResult<VideoListBean>> getAllVideoList(@Path("type") int type, @Body HashMap<String, Object> map);

    /**
     * 我的关注查询(我的关注和关注我的)
     *
     * @param types
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("follow/page/{type}")
    Observable<HttpResult<HistoryAnchorBean>> getAttentionMeList(@Path("type") int types, @Body HashMap<String, Object> map);

    /**
     * 我关注的列表
     *
     * @param types
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("follow/page/{type}")
    Observable<HttpResult<HistoryAnchorBean>> getIAttentionList(@Path("type") int types, @Body HashMap<String, Object> map);

    /**
     * 主播信息详情
     *
     * @param code
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/find/anchor/{anchorId}/{type}")
    Observable<HttpResult<AnchorInfoDetailsBean.RecordsBean>> getAnchorInfoDetails(@Path("anchorId") int code,
                                                                          @Path("type") int type);

    /**
     * 关注主播
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("follow/save")
    Observable<HttpResult<Boolean>> setAnchorDetailsAttention(@Body HashMap<String, String> map);

    /**
     * 取消关注主播
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("follow/cancel")
    Observable<HttpResult<Boolean>> setAnchorDetailsUnAttention(@Body HashMap<String, String> map);

    /**
     * 取消关注（我的关注列表）
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("follow/del")
    Observable<HttpResult<Boolean>> setAnchorListUnAttention(@Body List<Integer> map);

    /**
     * 拉黑
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("block/save")
    Observable<HttpResult<Boolean>> setAnchorDetailsPullBlack(@Body HashMap<String, String> map);

    /**
     * 移除黑名单
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("block/del")
    Observable<HttpResult<Boolean>> delPullBlack(@Body List<Integer> map);

    /**
     * 黑名单查询
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("block/page")
    Observable<HttpResult<HistoryAnchorBean>> getPullBlackList(@Body HashMap<String, Object> map);

    /**
     * 获取所有视频评论列表
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/page/video/list")
    Observable<HttpResult<VideoListBean>> getAllVideoCommentList(@Body HashMap<String, Object> map);

    /**
     * 所有视频评论列表
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/page/video/list")
    Observable<HttpResult<VideoOrAudioCommentBean>> getAllHotCommentList(@Body HashMap<String, Object> map);

    /**
     * 视频评论取消点赞
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>> setVideoOrAudioCommentUnLike(@Body HashMap<String, Object> map);

    /**
     * 视频评论点赞
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<VideoOrAudioCommentBean.RecordsBean.LikeBean>> setVideoOrAudioCommentLike(@Body HashMap<String, Object> map);

    /**
     * 获取是否有未读系统消息
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/find/unread")
    Observable<HttpResult<SystemNoticeBean>> getAllUnreadSystemNotice(@Body HashMap<String, Object> map);

    /**
     * 邀请好友
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/query/share/info")
    Observable<HttpResult<InviteFriendsRecordBean>> getInviteRecord(@Body HashMap<String, Object> map);

    /**
     * 提现
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/withdraw/save")
    Observable<HttpResult<Boolean>> setGoldWithdraw(@Body HashMap<String, Object> map);

    /**
     * 提现记录
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/withdraw/page")
    Observable<HttpResult<WithdrawalsRecordBean>> getWithdrawalsRecord(@Body HashMap<String, Object> map);

    /**
     * 动态列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/page/moments/{type}")
    Observable<HttpResult<DynamicListBean>> getDynamicList(@Path("type") String types, @Body HashMap<String, Object> map);

    /**
     * 动态详情
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/find/moments")
    Observable<HttpResult<DynamicDetailsBean>> getDynamicDetails(@Body HashMap<String, Object> map);

    /**
     * 动态评论点赞
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>> setDynamicDetailsCommentLike(@Body HashMap<String, Object> map);

    /**
     * 动态评论取消点赞
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicDetailsBean.CommentDTOSBean.LikeBean>> setDynamicDetailsCommentUnLike(@Body HashMap<String, Object> map);

    /**
     * 动态点赞
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicDetailsBean.LikeListBean>> setDynamicDetailsLike(@Body HashMap<String, Object> map);

    /**
     * 动态点赞取消
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicDetailsBean.LikeListBean>> setDynamicDetailsUnLike(@Body HashMap<String, Object> map);

    /**
     * 取消动态点赞回复
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean>> setDynamicDetailsCommentReplyUnLike(@Body HashMap<String, Object> map);

    /**
     * 动态点赞回复
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<DynamicCommentReplyBean.RepliesBean.LikeBean>> setDynamicDetailsCommentReplyLike(@Body HashMap<String, Object> map);

    /**
     * 动态评论回复列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/decorate/comments/{userId}")
    Observable<HttpResult<List<DynamicDetailsBean.CommentDTOSBean>>> getDynamicDetailsCommentList(@Path("userId") int types, @Body HashMap<String, Object> map);

    /**
     * 动态评论礼物列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/decorate/gifts")
    Observable<HttpResult<List<DynamicDetailsBean.GiftsBean>>> getDynamicDetailsGiftsList(@Body HashMap<String, Object> map);

    /**
     * 动态点赞列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/decorate/like")
    Observable<HttpResult<List<DynamicDetailsBean.LikeListBean>>> getDynamicDetailsLikeList(@Body HashMap<String, Object> map);

    /**
     * 动态评论查询
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/find/comment")
    Observable<HttpResult<DynamicCommentReplyBean>> setDynamicDetailsCommentReplyList(@Body HashMap<String, Object> map);

    /**
     * 动态评论
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/save")
    Observable<HttpResult<Boolean>> setDynamicDetailsComment(@Body HashMap<String, Object> map);

    /**
     * 动态评论回复
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/reply/save")
    Observable<HttpResult<Boolean>> setDynamicDetailsCommentListReply(@Body HashMap<String, Object> map);

    /**
     * 发布动态
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/save/moments")
    Observable<HttpResult<Boolean>> setPublishDynamic(@Body HashMap<String, Object> map);

    /**
     * 动态上传图片
     *
     * @param
     * @return
     */
    @Multipart
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("img/upload/dynamic")
    Observable<HttpResult<List<String>>> upLoadDynamicImageFile(@Part List<MultipartBody.Part> file);

    /**
     * 动态礼物购买
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/gifts/{id}")
    Observable<HttpResult<BalanceBean>> brushGiftsToPay(@Path("id") String id, @Body HashMap<String, Object> map);

    /**
     * 视频或照片查看购买
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/buy/album/{id}")
    Observable<HttpResult<BalanceBean>> setDynamicDetailsVideoOrPhotoPay(@Path("id") int id, @Body HashMap<String, Object> map);

    /**
     * 谷歌支付生成订单号
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/rec/save/recharge")
    Observable<HttpResult<String>> getGooglePayCreateOrder(@Body HashMap<String, Object> map);

    /**
     * 谷歌支付返回数据做更新
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("google/order/update")
    Observable<HttpResult<Boolean>> setCheckPurchase(@Body HashMap<String, Object> map);

    /**
     * 首页聊天列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/random/anchor")
    Observable<HttpResult<List<RecommendAnchorBean>>> getRecommendAnchorList();


    /**
     * 首页列表点赞
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<VideoListBean.RecordsBean.LikeBean>> setHomeListLike(@Body HashMap<String, Object> map);

    /**
     * 首页列表取消点赞
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/update/like")
    Observable<HttpResult<VideoListBean.RecordsBean.LikeBean>> setHomeListUnLike(@Body HashMap<String, Object> map);

    /**
     * 充值方式
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("pay/way/list")
    Observable<HttpResult<List<RechargePayWayBean>>> getRechargePayWayList();

    /**
     * 充值档位
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("system/list")
    Observable<HttpResult<List<RechargeBean>>> getRechargeList();

    /**
     * 搜索主播列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/search")
    Observable<HttpResult<List<AnchorInfoDetailsBean.RecordsBean>>> getSearchAnchorInfoList(@Body HashMap<String, String> map);

    /**
     * 获取礼物
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("sys/dictionary/page")
    Observable<HttpResult<GiftBean>> getGiftData(@Body HashMap<String, Object> map);

    /**
     * 礼物记录
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("gifts/info/page")
    Observable<HttpResult<GiftsRecordBean>> getGiftRecordData(@Body HashMap<String, Object> map);

    /**
     * 礼物发送
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/save")
    Observable<HttpResult<PayReturnBean>> setPay(@Body HashMap<String, Object> map);

    /**
     * 订单更新通知
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/update")
    Observable<HttpResult<BalanceBean>> setPayUpdate(@Body HashMap<String, Object> map);

    /**
     * 订单结算通知
     *
     * @param userId
     * @param anchorId
     * @param type
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/settle/order/{userId}/{anchorId}/{type}")
    Observable<HttpResult<BalanceBean>> setOrderPayNotice(@Path("userId") String userId, @Path("anchorId") String anchorId,
                                                 @Path("type") int type);

    /**
     * 创建主播聊天信息
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("agora/create/message")
    Observable<HttpResult<Boolean>> setCreateAnchorMessage(@Body HashMap<String, Object> map);

    /**
     * 获取声网基础信息
     *
     * @param anchorId
     * @param userId
     * @param type
     * @param atype
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("agora/baseinfo/{anchorId}/{userId}/{type}/{atype}")
    Observable<HttpResult<AgoraBean>> getAgoraBaseInfo(@Path("anchorId") String anchorId, @Path("userId") String userId,
                                              @Path("type") int type, @Path("atype") int atype);

    /**
     * 通话状态更新
     *
     * @param type
     * @param anchorId
     * @param userId
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("agora/status/view/{type}/{anchorId}/{userId}")
    Observable<HttpResult<ViewUpdateBean>> setViewUpdate(@Path("type") int type, @Path("anchorId") String anchorId,
                                                @Path("userId") String userId);

    /**
     * 关联通道建立
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("agora/check/channel/{calledPartyId}/{callerId}")
    Observable<HttpResult<ConnectAisleAuthorityBean>> setConnectAisleAuthority(@Path("calledPartyId") int anchorUserId, @Path("callerId") int currentUserId);


    /**
     * 聊单评论查询
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/page")
    Observable<HttpResult<ChatWithOrderDetailsBean>> setChatWithOrderSeeEvaluation(@Body HashMap<String, Object> map);

    /**
     * 聊单评论保存
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("comment/save")
    Observable<HttpResult<Boolean>> setChatWithOrderEvaluation(@Body HashMap<String, Object> map);

    /**
     * 聊单订单列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("order/page")
    Observable<HttpResult<ChatWithOrderBean>> getChatWithOrderList(@Body HashMap<String, Object> map);

    /**
     * VIP状态接口更新
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/recharge/vip/{id}")
    Observable<HttpResult<Boolean>> setVipRecharge(@Path("id") int id);

    /**
     * 获取VIP列表
     *
     * @param
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("sys/dictionary/page")
    Observable<HttpResult<VipListBean>> getVipList(@Body HashMap<String, Object> map);

    /**
     * 查看大图及下载用到的接口
     *
     * @return
     */
    @GET("/api/data/福利/10/{page}")
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    Observable<HttpResult<List<WelfarePhotoInfo>>> getWelfarePhoto(@Path("page") int page);

    /**
     * 主播状态获取
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/status/{anchorId}")
    Observable<HttpResult<AnchorStatusBean>> getAnchorStatus(@Path("anchorId") int anchorId);

    /**
     * 单独用户主播状态更改
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/update/status/{anchorId}/{loginStatus}")
    Observable<HttpResult<AnchorStatusBean>> aloneSetAnchorStatus(@Path("anchorId") int anchorId, @Path("loginStatus") int loginStatus);

    /**
     * 主播状态更改
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/update/status/{anchorId}/{userId}/{loginStatus}")
    Observable<HttpResult<AnchorStatusBean>> setAnchorStatus(@Path("anchorId") int anchorId, @Path("userId") int userId, @Path("loginStatus") int loginStatus);

    /**
     * 聊单视频保存
     *
     * @return
     */
    @Multipart
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/save/file")
    Observable<HttpResult<Boolean>> upLoadAnchorApplyVideoOrAudioFile(@Part("userId") RequestBody userId,
                                                             @Part List<MultipartBody.Part> file);

    /**
     * 聊单信息保存
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/save")
    Observable<HttpResult<Boolean>> setAnchorApply(@Body HashMap<String, String> map);

    /**
     * 聊单信息查看
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/page")
    Observable<HttpResult<AnchorApplyInfoBean>> getAnchorApplyInfo(@Body HashMap<String, Object> map);

    /**
     * 聊单规则信息查看
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/charge/page")
    Observable<HttpResult<AnchorChargeBean>> getAnchorCharge(@Body HashMap<String, Object> map);

    /**
     * 聊单规则信息修改
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("anchor/charge/update")
    Observable<HttpResult<Boolean>> setAnchorCharge(@Body List<PostConditionModifyAnchorChargeBean> map);

    /**
     * 支付宝XPay1充值
     *
     * @param map
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("system/recharge")
    Observable<HttpResult<XPayRechargeComeBackBean>> setXPay1Recharge(@Body HashMap<String, Object> map);

    /**
     * 支付宝XPay1充值结果查询
     *
     * @param orderNo
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/rec/find/{orderNo}")
    Observable<HttpResult<Integer>> getXPayRechargeStatus(@Path("orderNo") String orderNo);

    /**
     * 获取华为商品
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("sys/dictionary/query/goods/ids")
    Observable<HttpResult<List<String>>> getHuaWeiProductListId();

    /**
     * 华为支付成功金额更新
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/money/update/amount/{ordeNo}")
    Observable<HttpResult<Boolean>> setHuaWeiPaySuccess(@Path("ordeNo") String ordeNo);

    /**
     * 华为支付检查回调
     *
     * @return
     */
    @Headers({"Cache-Control: public, max-age=" + 60 * 60})
    @POST("user/rec/pay/checked")
    Observable<HttpResult<Boolean>> getHuaWeiPayCheck(@Body HashMap<String, Object> map);
}
