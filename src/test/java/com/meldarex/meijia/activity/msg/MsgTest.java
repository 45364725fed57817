/*
 * Drives the company account through the messages tab and the question, answer, album and search
 * screens reached from it. Each test logs in through messagesTab, clicks real views, follows the
 * activity that was started, and polls the screen with waitUntil until the loaded data shows.
 * albumDetail extends that path to an album's detail pager, whose fragments are read by page
 * index. Text typed by the tests carries System.nanoTime(), so a check matches only the row that
 * call posted. One test first posts questions and answers over HTTP so the screens then show that
 * data.
 */
package com.meldarex.meijia.activity.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.meldarex.meijia.AppTestBase;
import com.meldarex.meijia.activity.MainActivity;
import com.meldarex.meijia.activity.SiteActivity;
import com.meldarex.meijia.activity.user.PrivateLetterActivity;
import com.meldarex.meijia.bean.XBeanCaseAlbum;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import cn.mjbang.enterprise.R;

/** The messages tab's jobs, from the tab of the main screen to the server stand-in and back. */
public class MsgTest extends AppTestBase {

    /** Logs in as the company and opens the messages tab; waits for the owner list. */
    private static MainActivity messagesTab() {
        MainActivity main = login(COMPANY_PHONE, COMPANY_PWD);
        // radioButton2 selects the messages tab; the wait below holds until the owner list has
        // loaded, so callers can read its rows at once.
        main.findViewById(R.id.radioButton2).performClick();
        waitUntil("owner messages", () -> screenText(main).contains("李女士"));
        return main;
    }

    /**
     * Keeps list order, so indexOf on the result is the adapter position that albumDetail clicks.
     */
    private static List<String> names(List<XBeanCaseAlbum> albums) {
        List<String> out = new java.util.ArrayList<>();
        for (XBeanCaseAlbum a : albums) out.add(a.getName());
        return out;
    }

    @Test
    public void systemMessagesBannerListAndDetail() {
        MainActivity main = messagesTab();
        // The main screen shows the newest system message with title and body joined by " | ".
        waitUntil("the newest system message", () -> screenText(main).contains("资质审核通过 | 您提交的营业执照已审核通过。"));

        main.findViewById(R.id.view_sysMsg).performClick();
        SystemMsgActivity list = follow(main, SystemMsgActivity.class);
        waitUntil("system messages", () -> screenText(list).contains("欢迎入驻"));
        assertTrue(screenText(list).contains("您提交的营业执照已审核通过。"));
        // Only this seller's messages are listed, so text sent to another seller must be absent.
        assertFalse("another seller's message", screenText(list).contains("作品被推荐"));

        tap(list, "资质审核通过");
        // Tapping a row opens its detail screen, which repeats the same title and body.
        SystemMsgChildActivity child = follow(list, SystemMsgChildActivity.class);
        assertTrue(screenText(child), screenText(child).contains("资质审核通过 | 您提交的营业执照已审核通过。"));
    }

    @Test
    public void ownerInteractionOpensPrivateLetter() {
        MainActivity main = messagesTab();
        String text = screenText(main);
        assertTrue(text, text.contains("李女士") && text.contains("王先生"));

        tap(main, "李女士");
        PrivateLetterActivity letter = follow(main, PrivateLetterActivity.class);
        // The letter screen takes the other party from extras; getIntExtra falls back to 0 when
        // to_id is absent, so the value 2 shows it was set for the tapped owner.
        assertEquals(2, letter.getIntent().getIntExtra("to_id", 0));
        assertEquals("Buyer", letter.getIntent().getStringExtra("to_type"));
        waitUntil("the conversation", () -> screenText(letter).contains("可以上门量房吗？"));
    }

    @Test
    public void questionAnswersAndPostAnswer() {
        MainActivity main = messagesTab();
        main.findViewById(R.id.twoLayout).performClick();
        QuestionActivity questions = follow(main, QuestionActivity.class);
        // rows on screen or not: a question asked from the case viewer comes first
        waitUntil("questions", () -> rows(questions.listView).contains("客厅的地板是什么材质？"));
        // The joined row holds asker, category and question text in that order.
        assertTrue(String.join(" | ", rows(questions.listView)).contains("王先生 | 设计咨询 | 客厅的地板是什么材质？"));

        tapRow(questions.listView, "客厅的地板是什么材质？");
        AnswerListActivity answers = follow(questions, AnswerListActivity.class);
        waitUntil("answers", () -> screenText(answers).contains("实木复合地板，橡木饰面。"));
        // A reply shows "回复", the name of the one replied to and a colon before its text.
        assertTrue(screenText(answers), screenText(answers).contains("回复示例装饰:谢谢，什么品牌？"));

        // an empty answer is refused on the screen
        type(answers, R.id.etContent, "  ");
        answers.findViewById(R.id.btnSend).performClick();
        // Content of spaces only counts as empty and is refused with this toast.
        assertEquals("内容不能为空", lastToast());

        // The nanoTime suffix keeps this answer distinct from answers posted by earlier runs.
        String mine = "品牌是圣象，" + System.nanoTime();
        type(answers, R.id.etContent, mine);
        answers.findViewById(R.id.btnSend).performClick();
        waitUntil("the posted answer", () -> rows(answers.listView).contains(mine));
        // After a successful post the input is cleared.
        assertEquals("", text(answers, R.id.etContent));
    }

    @Test
    public void albumQuestionPictureOpensImageViewer() {
        InspirationFragmentActivity detail = albumDetail("徐汇滨江三居室");
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Gives the pager time to settle and the page's fragment time to load its questions.
        idleFor(1000);
        // The fragment list index matches the pager page.
        CaseAlbumDetailFragment kitchen = (CaseAlbumDetailFragment) detail.getFragments().get(2);
        waitUntil("the kitchen's question", () -> rows(kitchen.listView).contains("这样的厨房大概多少钱？"));
        tapRow(kitchen.listView, "这样的厨房大概多少钱？");
        AnswerListActivity answers = follow(detail, AnswerListActivity.class);
        waitUntil("question head", () -> screenText(answers).contains("这样的厨房大概多少钱？"));

        answers.findViewById(R.id.img_pic).performClick();
        SmallToMaxActivity viewer = follow(answers, SmallToMaxActivity.class);
        // The viewer takes its pictures as a string array extra; this question has one picture, so
        // one URL.
        String[] urls = viewer.getIntent().getStringArrayExtra(SmallToMaxActivity.EXTRA_URLS);
        assertEquals(1, urls.length);
        // startsWith lets the URL carry more after file id 14.
        assertTrue(urls[0], urls[0].startsWith(server.baseUrl() + "/file?id=14"));
        // The page indicator reads position over count, 1/1 for a single picture.
        assertTrue(screenText(viewer), screenText(viewer).contains("1/1"));
    }

    @Test
    public void inspirationAlbumsByCity() {
        MainActivity main = messagesTab();
        main.findViewById(R.id.oneLayout).performClick();
        InspirationActivity insp = follow(main, InspirationActivity.class);
        waitUntil("albums", () -> names(insp.albums).contains("徐汇滨江三居室"));

        insp.findViewById(R.id.head_mid_right).performClick();
        // The city picker must be started for a result, or its choice could not come back.
        ShadowActivity.IntentForResult pick = shadowOf(insp).getNextStartedActivityForResult();
        assertEquals(SiteActivity.class.getName(), pick.intent.getComponent().getClassName());
        SiteActivity site = follow(insp, SiteActivity.class);
        tap(site, "杭州");
        // Hands the picker's result back to the inspiration screen, which reloads for that city.
        returnResult(insp, site);
        waitUntil("Hangzhou albums", () -> names(insp.albums).contains("西湖边的美式复式"));
        // The list is replaced, not extended: the earlier city's album must be gone.
        assertFalse(names(insp.albums).toString(), names(insp.albums).contains("徐汇滨江三居室"));
        // The header shows the chosen city in parentheses.
        assertTrue(screenText(insp), screenText(insp).contains("(杭州"));
    }

    /** Messages tab -> inspiration -> the album named {@code name}. */
    private static InspirationFragmentActivity albumDetail(String name) {
        MainActivity main = messagesTab();
        main.findViewById(R.id.oneLayout).performClick();
        InspirationActivity insp = follow(main, InspirationActivity.class);
        waitUntil("albums", () -> names(insp.albums).contains(name));
        // getView with a null convertView builds a fresh row for that position, so the click works
        // whether or not the row is laid out.
        insp.adapter.getView(names(insp.albums).indexOf(name), null, insp.listView).performClick();
        InspirationFragmentActivity detail = follow(insp, InspirationFragmentActivity.class);
        // cases stays null until the album's data has loaded.
        waitUntil("the album's cases", () -> detail.cases != null);
        return detail;
    }

    @Test
    public void albumDetailQuestionsCommentAndShare() {
        InspirationFragmentActivity detail = albumDetail("徐汇滨江三居室");
        CaseAlbumDetailFragment first = (CaseAlbumDetailFragment) detail.getFragments().get(0);
        waitUntil("the case's questions", () -> rows(first.listView).contains("客厅的地板是什么材质？"));
        // A reply under the case shows the replier's full name.
        assertTrue(rows(first.listView).toString(), rows(first.listView).contains("回复上海示例装饰工程有限公司:谢谢，什么品牌？"));
        String text = screenText(detail);
        // The page count reads "of  3" with two spaces.
        assertTrue(text, text.contains("徐汇滨江三居室") && text.contains("128.00㎡ 现代简约 客厅") && text.contains("of  3"));

        // an empty comment is refused
        detail.findViewById(R.id.btnComment).performClick();
        // The comment button reveals the comment layout holding the input and send button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.commentLayout).getVisibility());
        // Nothing has been typed yet, so the send is refused.
        detail.findViewById(R.id.btnSend).performClick();
        assertEquals("内容不能为空", lastToast());

        // a question shows under the case and in the owner's consultations; send works again
        String mine = "地板怎么保养？" + System.nanoTime();
        type(detail, R.id.etContent, mine);
        detail.findViewById(R.id.btnSend).performClick();
        waitUntil("the question under the case", () -> rows(first.listView).contains(mine));
        // The send button is clickable again once the post has gone through.
        assertTrue(detail.findViewById(R.id.btnSend).isClickable());
        // Starts the consultations screen directly instead of through the tab.
        QuestionActivity consult = start(QuestionActivity.class);
        waitUntil("the question in 装修咨询", () -> screenText(consult).contains("上海示例装饰工程有限公司 | 设计咨询 | " + mine));

        // the last page shares the album
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(3);
        idleFor(1000);
        // Counting records first lets the checks below read only the record this tap adds.
        int before = UMSocialService.getShareRecords().size();
        tap(detail, "分享给微信好友");
        List<String> shares = UMSocialService.getShareRecords();
        assertEquals(before + 1, shares.size());
        // A share record joins its fields with "|": platform, then album name.
        assertTrue(shares.get(before), shares.get(before).contains("|WEIXIN|徐汇滨江三居室|"));
        // The shared link names case 1, followed by the album's picture URL with file id 7.
        assertTrue(shares.get(before), shares.get(before).contains("show?dcase_id=1|" + server.baseUrl() + "/file?id=7"));
    }

    /** A case with a full page of questions: the count adds up over pages and stays after an empty one; replies show their text as typed. */
    @Test
    public void albumQuestionCountOverPagesAndRepliesAsTyped() throws Exception {
        // httpLogin returns the session that http sends with each request.
        String designer = httpLogin(DESIGNER_PHONE, DESIGNER_PWD);
        // Nine questions plus the one case 4 already holds make 10, which fills the first page.
        for (int i = 1; i <= 9; i++) http("/issue/question/create", "dcase_id=4&content=书房问题" + i, designer);
        // (?s) lets .* span newlines, so the whole response is replaced by the new answer's id
        // from "data":{"id":N.
        String answer = http("/issue/answer/create", "question_id=3&content=多层实木板。", designer).replaceAll("(?s).*\"data\":\\{\"id\":(\\d+).*", "$1");
        // The content is URL-encoded so "<", ">" and the Chinese text reach the server unchanged;
        // the check below then sees them shown as typed.
        http("/issue/answer/create", "question_id=3&answer_id=" + answer + "&content=" + java.net.URLEncoder.encode("是<圣象>的吗？", "UTF-8"),
                httpLogin(COMPANY_PHONE, COMPANY_PWD));

        InspirationFragmentActivity detail = albumDetail("静安小户型改造");
        CaseAlbumDetailFragment study = (CaseAlbumDetailFragment) detail.getFragments().get(0);
        waitUntil("the case's questions", () -> rows(study.listView).contains("书房问题9"));
        assertTrue(rows(study.listView).toString(), rows(study.listView).containsAll(java.util.Arrays.asList("(10)", "回复陈设计:是<圣象>的吗？")));
        // The adapter's last item is the footer; the same view is kept so it can be clicked again
        // later.
        View footer = study.listView.getAdapter().getView(study.listView.getAdapter().getCount() - 1, null, study.listView);
        footer.performClick();
        // The footer loses its click listener once a page comes back empty, which marks page 2 as
        // loaded.
        waitUntil("the empty page 2", () -> !footer.hasOnClickListeners());
        // An empty page must not reset the count of 10.
        assertTrue(rows(study.listView).toString(), rows(study.listView).contains("(10)"));

        tapRow(study.listView, "回复陈设计:是<圣象>的吗？");
        AnswerListActivity answers = follow(detail, AnswerListActivity.class);
        waitUntil("the reply", () -> rows(answers.listView).contains("回复陈设计:是<圣象>的吗？"));

        detail.findViewById(R.id.btnComment).performClick();
        type(detail, R.id.etContent, "书房问题10");
        detail.findViewById(R.id.btnSend).performClick();
        // The 11th question pushes the oldest one onto page 2.
        waitUntil("the new question", () -> rows(study.listView).contains("书房问题10"));
        footer.performClick();
        waitUntil("page 2", () -> rows(study.listView).contains("榻榻米用的什么板材？"));
        // With 11 questions the count reads (11), and page 2 now holds the question that was
        // oldest.
        assertTrue(rows(study.listView).toString(), rows(study.listView).contains("(11)"));
    }

    @Test
    public void inspirationSearchKeywordsAndHistory() {
        MainActivity main = messagesTab();
        main.findViewById(R.id.oneLayout).performClick();
        InspirationActivity insp = follow(main, InspirationActivity.class);
        insp.findViewById(R.id.head_right_first).performClick();
        InspirationSearchActivity search = follow(insp, InspirationSearchActivity.class);
        // Hot keywords load before anything is typed.
        waitUntil("hot keywords", () -> screenText(search).contains("小户型"));

        // Tapping a hot keyword searches for it.
        tap(search, "北欧");
        waitUntil("results for 北欧", () -> names(search.results).contains("静安小户型改造"));
        assertFalse(names(search.results).contains("徐汇滨江三居室"));

        TextView input = search.findViewById(R.id.etSearchKey);
        input.setText("滨江");
        // With text entered, btn_cancel runs the search.
        search.findViewById(R.id.btn_cancel).performClick();
        // The results are replaced, so the earlier result must be gone.
        waitUntil("results for 滨江", () -> names(search.results).contains("徐汇滨江三居室") && !names(search.results).contains("静安小户型改造"));

        // the keyboard's action key searches
        input.setText("小户型");
        imeAction(input);
        waitUntil("results for 小户型", () -> names(search.results).contains("静安小户型改造") && !names(search.results).contains("徐汇滨江三居室"));

        // one Enter press searches once, so each result is listed once
        input.setText("三居室");
        pressEnter(input);
        waitUntil("results for 三居室", () -> names(search.results).contains("徐汇滨江三居室"));
        // Waits long enough for a second search, if one ran, to add its rows before the exact
        // check.
        idleFor(500);
        // Comparing the whole list catches a result listed twice.
        assertEquals(java.util.Arrays.asList("徐汇滨江三居室"), names(search.results));

        // typing again lists the saved searches that match; clearing empties the history
        input.setText("");
        // Clearing first makes this a fresh text change; "江" matches the saved search "滨江".
        input.setText("江");
        waitUntil("history " + screenText(search), () -> screenText(search).contains("滨江 | 清除搜索记录"));
        tap(search, "清除搜索记录");
        input.setText("");
        // After clearing, typing "北" must no longer bring back "北欧" from the history.
        input.setText("北");
        assertFalse(screenText(search), screenText(search).contains("北欧"));
    }
}
