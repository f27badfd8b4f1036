/* Stand-in for the CC live SDK (com.bokecc.sdk), written from the app's calls: no live video service here. */
package com.bokecc.sdk.mobile.live;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.BroadCastMsg;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.QualityInfo;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireInfo;
import com.bokecc.sdk.mobile.live.pojo.QuestionnaireStatisInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DWLiveListener {
    void onLiveStatus(DWLive.PlayStatus status);
    void onStreamEnd(boolean status);
    void onHistoryChatMessage(ArrayList<ChatMessage> msgs);
    void onPublicChatMessage(ChatMessage msg);
    void onSilenceUserChatMessage(ChatMessage msg);
    void onUserCountMessage(int count);
    void onNotification(String msg);
    void onBroadcastMsg(String msg);
    void onHistoryBroadcastMsg(ArrayList<BroadCastMsg> msgs);
    void onInformation(String msg);
    void onInitFinished(int playSourceCount, List<QualityInfo> qualities);
    void onRollCall(int time);
    void onUnbanStream();
    void onExeternalQuestionnairePublish(String statisicsId, String extenalUrl);
    void onQuestionnairePublish(QuestionnaireInfo info);
    void onQuestionnaireStatis(QuestionnaireStatisInfo info);
    void onQuestionnaireStop(String questionnaireId);
    void onStartLottery(String lotteryId);
    void onStopLottery(String lotteryId);
    void onLotteryResult(boolean result, String code, String name, String lotteryId);
    void onSwitchSource(String roomSource);
    void onVoteStart(int voteType, int speakerCount);
    void onVoteStop();
    void onVoteResult(JSONObject result);
    void onPageChange(String fileId, String docId, int page, int total);
    void onPublishQuestion(String questionId);
    void onQuestion(Question question);
    void onAnswer(Answer answer);
    void onCustomMessage(String message);
    void onPrivateChat(PrivateChatInfo info);
    void onKickOut(int code);
    void isPlayedBack(boolean status);
    void onAnnouncement(boolean isRemove, String msg);
    void onLivePlayedTime(int time);
    void onBanStream(String message);
    void onLivePlayedTimeException(Exception e);
    void onPrivateQuestionChatMessage(ChatMessage message);
    void onPrivateAnswerChatMessage(ChatMessage message);
    void onStatisticsParams(Map<String, String> params);
    void onException(DWLiveException e);
    void onPrivateChatSelf(PrivateChatInfo info);
}
