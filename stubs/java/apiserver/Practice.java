// Part of the stand-in for the app's API server (written from the app's calls): course content, question bank and practice records.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static apiserver.ApiServer.map;

/**
 * The question bank is built from each course's base questions in the data file: every base
 * question gets "variants" copies (variant k rotates the choice options by k, the answer letters
 * follow), so a question type holds more than one page of 30. Practice sets, by main type:
 * 1 course code + question type; 2 real-paper id + question type; 4 course code + special set;
 * 5 section id (topic_type 101). Records per user: answers by (status, code, type, topic_type),
 * the wrong-question set by (code, type, topic_type), collections by (code, mainType).
 */
class Practice {
    static final int PAGE = 30;
    private static final String LETTERS = "ABCDEF";

    static class Question {
        int id, type, high, section, paper;
        String ask, answer, explanation;
        List<String> options = new ArrayList<>();
    }

    static class Course {
        String code, name;
        JsonObject json;
        final List<Question> questions = new ArrayList<>();
        final List<int[]> sections = new ArrayList<>(); // {section id, chapter index}
        final List<Integer> papers = new ArrayList<>();
    }

    static class Book {
        final Map<String, LinkedHashMap<Integer, String[]>> answers = new HashMap<>(); // {select_answer, is_correct}
        final Map<String, Integer> lastId = new HashMap<>();
        final Map<String, LinkedHashSet<Integer>> wrong = new LinkedHashMap<>();
        final Map<String, LinkedHashSet<Integer>> collected = new LinkedHashMap<>();
    }

    private final JsonObject data;
    private final String host;
    private final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<Integer, Question> byId = new HashMap<>();
    private final Map<Integer, Course> sectionCourse = new HashMap<>(), paperCourse = new HashMap<>();
    private final Map<Integer, String> sectionName = new HashMap<>(), paperName = new HashMap<>();
    private final Map<Integer, Book> books = new HashMap<>();

    Practice(JsonObject data, String host) {
        this.data = data;
        this.host = host;
        int variants = data.get("variants").getAsInt(), ci = 0;
        for (JsonElement ce : data.getAsJsonArray("courses")) {
            JsonObject cj = ce.getAsJsonObject();
            Course c = new Course();
            c.code = cj.get("code").getAsString();
            c.name = cj.get("name").getAsString();
            c.json = cj;
            ci++;
            JsonArray chapters = cj.getAsJsonArray("chapters");
            for (int ch = 0; ch < chapters.size(); ch++) {
                for (JsonElement s : chapters.get(ch).getAsJsonObject().getAsJsonArray("sections")) {
                    int id = ci * 100 + c.sections.size() + 1;
                    c.sections.add(new int[]{id, ch});
                    sectionCourse.put(id, c);
                    sectionName.put(id, s.getAsString());
                }
            }
            for (JsonElement p : cj.getAsJsonArray("papers")) {
                int id = ci * 100 + 50 + c.papers.size() + 1;
                c.papers.add(id);
                paperCourse.put(id, c);
                paperName.put(id, p.getAsString());
            }
            JsonArray base = cj.getAsJsonArray("questions");
            for (int k = 0; k < variants; k++) {
                for (JsonElement be : base) c.questions.add(variant(be.getAsJsonObject(), k, ci * 1000 + c.questions.size() + 1));
            }
            for (int i = 0; i < c.questions.size(); i++) {
                Question q = c.questions.get(i);
                q.section = c.sections.get(i % c.sections.size())[0];
                q.paper = c.papers.isEmpty() ? 0 : c.papers.get(i % c.papers.size());
                byId.put(q.id, q);
            }
            courses.put(c.code, c);
        }
    }

    /** Variant k of a base question: choice options rotated by k, answer letters mapped and kept in A→F order. */
    private static Question variant(JsonObject b, int k, int id) {
        Question q = new Question();
        q.id = id;
        q.type = b.get("type").getAsInt();
        q.high = b.get("high").getAsInt();
        q.ask = b.get("ask").getAsString() + (k > 0 ? "（变式" + k + "）" : "");
        q.explanation = b.get("explanation").getAsString();
        List<String> opts = new ArrayList<>();
        for (JsonElement o : b.getAsJsonArray("options")) opts.add(o.getAsString());
        String answer = b.get("answer").getAsString();
        int n = opts.size(), r = (q.type == 1 || q.type == 2) && n > 0 ? k % n : 0;
        for (int j = 0; j < n; j++) q.options.add(opts.get((j + r) % n));
        if (q.type == 1 || q.type == 2 || q.type == 3) {
            char[] letters = new char[answer.length()];
            for (int i = 0; i < answer.length(); i++) letters[i] = LETTERS.charAt((LETTERS.indexOf(answer.charAt(i)) - r + n) % n);
            java.util.Arrays.sort(letters);
            q.answer = new String(letters);
        } else {
            q.answer = answer;
        }
        return q;
    }

    Course course(String code) { return courses.get(code); }

    String courseName(String code) {
        Course c = courses.get(code);
        return c == null ? code : c.name;
    }

    private int num(String code) {
        try { return Integer.parseInt(code); } catch (NumberFormatException e) { return 0; }
    }

    private String label(String group, int key) {
        JsonElement e = data.getAsJsonObject(group).get(String.valueOf(key));
        return e == null ? "" : e.getAsString();
    }

    private JsonObject special(int topicType) {
        for (JsonElement e : data.getAsJsonArray("special")) {
            if (e.getAsJsonObject().get("topic_type").getAsInt() == topicType) return e.getAsJsonObject();
        }
        return null;
    }

    /** The ordered questions of one practice set. */
    List<Question> set(String code, int type, int topicType) {
        List<Question> out = new ArrayList<>();
        if (type == 1 || type == 4) {
            Course c = courses.get(code);
            JsonObject sp = type == 4 ? special(topicType) : null;
            if (c == null || (type == 4 && sp == null)) return out;
            for (Question q : c.questions) {
                if (type == 1 ? q.type == topicType : inSpecial(sp, q)) out.add(q);
            }
        } else if (type == 2 && paperCourse.containsKey(num(code))) {
            for (Question q : paperCourse.get(num(code)).questions) if (q.paper == num(code) && q.type == topicType) out.add(q);
        } else if (type == 5 && sectionCourse.containsKey(num(code))) {
            for (Question q : sectionCourse.get(num(code)).questions) if (q.section == num(code)) out.add(q);
        }
        return out;
    }

    private static boolean inSpecial(JsonObject sp, Question q) {
        if (sp.get("high").getAsInt() == 1 && q.high != 1) return false;
        for (JsonElement t : sp.getAsJsonArray("types")) if (t.getAsInt() == q.type) return true;
        return false;
    }

    /** The name a set goes by in the collection and error books. */
    private String setName(String code, int type) {
        if (type == 2 && paperCourse.containsKey(num(code))) return paperCourse.get(num(code)).name + " " + paperName.get(num(code));
        if (type == 5 && sectionCourse.containsKey(num(code))) return sectionCourse.get(num(code)).name + " " + sectionName.get(num(code));
        return courseName(code);
    }

    private String topicName(String code, int type, int topicType) {
        if (type == 4) {
            JsonObject sp = special(topicType);
            return sp == null ? "" : sp.get("name").getAsString();
        }
        if (type == 5) return sectionName.getOrDefault(num(code), label("main_types", 5));
        return label("question_types", topicType);
    }

    private Book book(int user) { return books.computeIfAbsent(user, u -> new Book()); }

    private static String key(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) sb.append(sb.length() == 0 ? "" : "|").append(p);
        return sb.toString();
    }

    /** A PracticeBean; answer gives select_answer/is_correct, collected gives isCollection. */
    private Map<String, Object> bean(Question q, String[] answer, boolean collected) {
        Map<String, Object> m = map("id", q.id, "type", q.type, "questionAsk", q.ask);
        for (int i = 0; i < LETTERS.length(); i++) m.put(String.valueOf(LETTERS.charAt(i)), i < q.options.size() ? q.options.get(i) : "");
        m.put("correctOption", q.answer);
        m.put("explanation", q.explanation);
        m.put("is_high_frequency", q.high);
        m.put("isCollection", collected ? 1 : 0);
        m.put("select_answer", answer == null ? "" : answer[0]);
        m.put("is_correct", answer == null ? "" : answer[1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE;
        return page < 1 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE, all.size()));
    }

    // ---------------------------------------------------------------- content

    List<Object> chapters(String code) {
        List<Object> out = new ArrayList<>();
        Course c = courses.get(code);
        if (c == null) return out;
        JsonArray chapters = c.json.getAsJsonArray("chapters");
        for (int ch = 0; ch < chapters.size(); ch++) {
            List<Object> sections = new ArrayList<>();
            for (int[] s : c.sections) {
                if (s[1] == ch) sections.add(map("section_id", s[0], "section_name", sectionName.get(s[0]),
                        "section_count", set(String.valueOf(s[0]), 5, 101).size()));
            }
            out.add(map("chapter_name", chapters.get(ch).getAsJsonObject().get("name").getAsString(), "section", sections));
        }
        return out;
    }

    Object videos(String code) {
        Course c = courses.get(code);
        return c == null ? new JsonArray() : c.json.get("videos");
    }

    List<Object> papers(String code) {
        List<Object> out = new ArrayList<>();
        Course c = courses.get(code);
        if (c != null) for (int id : c.papers) out.add(map("id", id, "name", paperName.get(id)));
        return out;
    }

    /** Topic tiles: question types (type 1, 2), special sets (type 4); type 1 adds the 102/103 tiles. */
    List<Object> topicTypes(String code, int type) {
        List<Object> out = new ArrayList<>();
        if (type == 1 || type == 2) {
            for (String t : data.getAsJsonObject("question_types").keySet()) {
                int n = set(code, type, Integer.parseInt(t)).size();
                if (n > 0) out.add(map("topic_type", Integer.parseInt(t), "name", label("question_types", Integer.parseInt(t)), "count", n));
            }
            if (type == 1 && courses.containsKey(code)) for (JsonElement e : data.getAsJsonArray("tiles")) out.add(e);
        } else if (type == 4) {
            for (JsonElement e : data.getAsJsonArray("special")) {
                int tt = e.getAsJsonObject().get("topic_type").getAsInt(), n = set(code, 4, tt).size();
                if (n > 0) out.add(map("topic_type", tt, "name", e.getAsJsonObject().get("name").getAsString(), "count", n));
            }
        }
        return out;
    }

    /** Paper A links the high-frequency questions, paper B the rest, as pages of this server. */
    Map<String, Object> secret(String code) {
        Course c = courses.get(code);
        if (c == null) return map("A", "", "B", "", "room_id", "", "live_id", "", "playback_id", "");
        JsonObject s = c.json.getAsJsonObject("secret");
        return map("A", host + "/pages/secret/" + code + "/A", "B", host + "/pages/secret/" + code + "/B",
                "room_id", s.get("room_id").getAsString(), "live_id", s.get("live_id").getAsString(),
                "playback_id", s.get("playback_id").getAsString());
    }

    String secretPage(String code, String part) {
        Course c = courses.get(code);
        if (c == null || !(part.equals("A") || part.equals("B"))) return null;
        StringBuilder sb = new StringBuilder("<h3>" + c.name + " 考前密卷" + part + "</h3><ol>");
        int variants = data.get("variants").getAsInt(), base = c.questions.size() / variants;
        for (Question q : c.questions.subList(0, base)) { // variant 0 of each base question
            if ((q.high == 1) != part.equals("A")) continue;
            sb.append("<li><p>").append(q.ask).append("</p>");
            for (int i = 0; i < q.options.size(); i++) sb.append("<p>").append(LETTERS.charAt(i)).append(". ").append(q.options.get(i)).append("</p>");
            sb.append("<p>答案：").append(q.answer).append("</p><p>解析：").append(q.explanation).append("</p></li>");
        }
        return sb.append("</ol>").toString();
    }

    // ---------------------------------------------------------------- practice

    Map<String, Object> isContinue(int user, String code, int type, int topicType) {
        Book b = book(user);
        String k = key(1, code, type, topicType);
        Integer last = b.lastId.get(k);
        if (b.answers.getOrDefault(k, new LinkedHashMap<>()).isEmpty() || last == null) {
            return map("is_continue", 0, "end_id", 0, "page", 1);
        }
        int index = 0;
        List<Question> all = set(code, type, topicType);
        for (int i = 0; i < all.size(); i++) if (all.get(i).id == last) index = i;
        return map("is_continue", 1, "end_id", last, "page", index / PAGE + 1);
    }

    /** One page of a set; is_continue 2 (restart) drops the earlier answers of this set first. */
    List<Object> topics(int user, String code, int type, int topicType, int page, int isContinue) {
        Book b = book(user);
        String k = key(1, code, type, topicType);
        if (isContinue == 2) {
            b.answers.remove(k);
            b.lastId.remove(k);
        }
        Map<Integer, String[]> answers = b.answers.getOrDefault(k, new LinkedHashMap<>());
        Set<Integer> coll = b.collected.getOrDefault(key(code, type), new LinkedHashSet<>());
        List<Object> out = new ArrayList<>();
        for (Question q : page(set(code, type, topicType), page)) out.add(bean(q, answers.get(q.id), coll.contains(q.id)));
        return out;
    }

    /** Records a PracticeRecordBean: status 1 normal practice, 2 error-book practice; wrong answers join the error book. */
    Object addTopic(int user, String topic) throws ApiServer.Fail {
        JsonObject rec;
        try {
            rec = new com.google.gson.JsonParser().parse(topic == null ? "" : topic).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiServer.Fail(0, "答题记录格式错误");
        }
        Book b = book(user);
        String code = rec.has("code") && !rec.get("code").isJsonNull() ? rec.get("code").getAsString() : "";
        int type = rec.has("type") ? rec.get("type").getAsInt() : 0, topicType = rec.has("topic_type") ? rec.get("topic_type").getAsInt() : 0;
        int status = rec.has("status") ? rec.get("status").getAsInt() : 1;
        String k = key(status == 2 ? 2 : 1, code, type, topicType);
        int saved = 0;
        if (rec.has("data") && rec.get("data").isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray("data")) {
                JsonObject a = e.getAsJsonObject();
                int id = a.get("topic_id").getAsInt();
                if (!byId.containsKey(id)) continue;
                String select = a.has("select_answer") && !a.get("select_answer").isJsonNull() ? a.get("select_answer").getAsString() : "";
                String correct = a.has("is_correct") && !a.get("is_correct").isJsonNull() ? a.get("is_correct").getAsString() : "";
                b.answers.computeIfAbsent(k, x -> new LinkedHashMap<>()).put(id, new String[]{select, correct});
                b.lastId.put(k, id);
                if ("2".equals(correct)) b.wrong.computeIfAbsent(key(code, type, topicType), x -> new LinkedHashSet<>()).add(id);
                saved++;
            }
        }
        return new ApiServer.Result(map("count", saved), "提交成功");
    }

    /**
     * The result of a finished round. Status 1: the whole set, with the answers given. Status 2
     * (error book): the questions answered in this round; the ones now right leave the error book.
     */
    Map<String, Object> complete(int user, String code, int type, int topicType, int count, int status) {
        Book b = book(user);
        String k = key(status == 2 ? 2 : 1, code, type, topicType);
        Map<Integer, String[]> answers = b.answers.getOrDefault(k, new LinkedHashMap<>());
        List<Question> questions = new ArrayList<>();
        if (status == 2) {
            for (int id : answers.keySet()) questions.add(byId.get(id));
        } else {
            questions = set(code, type, topicType);
        }
        int total = status == 2 ? Math.max(count, questions.size()) : questions.isEmpty() ? count : questions.size();
        int answered = 0, correct = 0;
        List<Object> list = new ArrayList<>();
        Set<Integer> coll = b.collected.getOrDefault(key(code, type), new LinkedHashSet<>());
        for (Question q : questions) {
            String[] a = answers.get(q.id);
            if (a != null) {
                answered++;
                if ("1".equals(a[1])) correct++;
            }
            list.add(bean(q, a, coll.contains(q.id)));
        }
        if (status == 2) {
            Set<Integer> wrong = b.wrong.get(key(code, type, topicType));
            if (wrong != null) for (Map.Entry<Integer, String[]> a : answers.entrySet()) if ("1".equals(a.getValue()[1])) wrong.remove(a.getKey());
        }
        return map("topic_count", total, "answer_count", answered, "undone", Math.max(0, total - answered),
                "correct_count", correct, "probability", String.valueOf(answered == 0 ? 0 : Math.round(correct * 100f / answered)),
                "topic_list", list);
    }

    Object collect(int user, String code, int mainType, int examsId) throws ApiServer.Fail {
        if (!byId.containsKey(examsId)) throw new ApiServer.Fail(0, "试题不存在");
        Set<Integer> s = book(user).collected.computeIfAbsent(key(code, mainType), x -> new LinkedHashSet<>());
        boolean add = s.add(examsId);
        if (!add) s.remove(examsId);
        return new ApiServer.Result(null, add ? "收藏成功" : "已取消收藏");
    }

    List<Object> collectCourses(int user) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, LinkedHashSet<Integer>> e : book(user).collected.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            String[] k = e.getKey().split("\\|");
            out.add(map("code", k[0], "name", setName(k[0], Integer.parseInt(k[1])), "mainType", Integer.parseInt(k[1]),
                    "count", e.getValue().size()));
        }
        return out;
    }

    /** Collected questions of a code (the app sends no main type), in bank order, 30 a page. */
    List<Object> collectTopics(int user, String code, int page) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Map.Entry<String, LinkedHashSet<Integer>> e : book(user).collected.entrySet()) {
            if (e.getKey().startsWith(code + "|")) ids.addAll(e.getValue());
        }
        List<Integer> sorted = new ArrayList<>(ids);
        sorted.sort(Comparator.naturalOrder());
        List<Object> out = new ArrayList<>();
        for (int id : page(sorted, page)) out.add(bean(byId.get(id), null, true));
        return out;
    }

    /** status 1: groups by main type; 3: topic types with wrong questions; 4: the wrong questions, 30 a page, unanswered. */
    List<Object> errorTopic(int user, int status, String code, int type, int topicType, int page) {
        Book b = book(user);
        List<Object> out = new ArrayList<>();
        if (status == 1) {
            Map<Integer, Set<String>> groups = new java.util.TreeMap<>();
            for (Map.Entry<String, LinkedHashSet<Integer>> e : b.wrong.entrySet()) {
                if (e.getValue().isEmpty()) continue;
                String[] k = e.getKey().split("\\|");
                groups.computeIfAbsent(Integer.parseInt(k[1]), x -> new LinkedHashSet<>()).add(k[0]);
            }
            for (Map.Entry<Integer, Set<String>> g : groups.entrySet()) {
                List<Object> list = new ArrayList<>();
                for (String c : g.getValue()) list.add(map("name", setName(c, g.getKey()), "code", c));
                out.add(map("type", g.getKey(), "type_name", label("main_types", g.getKey()), "list", list));
            }
        } else if (status == 3) {
            for (Map.Entry<String, LinkedHashSet<Integer>> e : b.wrong.entrySet()) {
                String[] k = e.getKey().split("\\|");
                if (e.getValue().isEmpty() || !k[0].equals(code) || Integer.parseInt(k[1]) != type) continue;
                int tt = Integer.parseInt(k[2]);
                out.add(map("topic_type", tt, "name", topicName(code, type, tt), "count", e.getValue().size()));
            }
        } else if (status == 4) {
            if (page == 1) b.answers.remove(key(2, code, type, topicType)); // a new error-book round
            Set<Integer> wrong = b.wrong.getOrDefault(key(code, type, topicType), new LinkedHashSet<>());
            List<Question> all = new ArrayList<>();
            for (Question q : set(code, type, topicType)) if (wrong.contains(q.id)) all.add(q);
            Set<Integer> coll = b.collected.getOrDefault(key(code, type), new LinkedHashSet<>());
            for (Question q : page(all, page)) out.add(bean(q, null, coll.contains(q.id)));
        }
        return out;
    }
}
