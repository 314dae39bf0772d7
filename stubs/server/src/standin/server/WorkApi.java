/*
 * Stand-in for the app's server: the resource library (MaterialService), reading and homework
 * publishing, answers, scores, comments and likes (HomeWorkService, OperationService) and the
 * raw multipart uploads savePracticeAnswer.go / updateTeacherScore.go.
 */
package standin.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Req;
import standin.server.Store.Ans;
import standin.server.Store.Klass;
import standin.server.Store.Member;
import standin.server.Store.Plan;
import standin.server.Store.Work;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.old;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.route;
import static standin.server.StandInServer.store;
import static standin.server.StandInServer.yn;
import static standin.server.Store.list;
import static standin.server.Store.now;
import static standin.server.Store.num;
import static standin.server.Store.str;
import static standin.server.Store.url;

final class WorkApi {

    static final List<String> AUDIO = Arrays.asList("READ", "AUDIO", "WORD", "PHRASE");
    static final List<String> OBJECTIVE = Arrays.asList("RADIO", "CHECK", "JUDGE", "JUDGE2", "BLANK", "BLANK2");

    static void register() {
        // ---------------------------------------------------------- resource library
        route("app/member06/queryResource4Page.go", r -> {
            Member me = r.me();
            String source = r.s("source").isEmpty() ? "PLATFORM" : r.s("source");
            List<Object> all = new ArrayList<>();
            boolean practice = r.s("type").equalsIgnoreCase("PRACTICE");
            for (Map<String, Object> c : practice ? new ArrayList<>(store.practices.values()) : list(store.content, "courses")) {
                if (!visible(c, source, me)) continue;
                String id = practice ? str(c, "practiceId") : str(c, "courseId");
                String name = practice ? str(c, "practiceName") : str(c, "name");
                all.add(m("id", id, "name", name, "courseName", name, "filePath", url(str(c, "filePath")),
                        "timestamp", (long) num(c, "timestamp"), "remark", str(c, practice ? "description" : "remark")));
            }
            return ok(m("resourceList", r.slice(all), "page", r.pageOf(all.size())));
        });
        Handler oldCourses = r -> {
            r.me();
            List<Object> all = courseItems();
            return old("courseList", r.slice(all), "page", r.pageOf(all.size()));
        };
        route("app/member01/queryCourse4Page.go", oldCourses);
        route("app/member02/queryStudentCourse4Page.go", oldCourses);
        Handler oldSubCourses = r -> { r.me(); Map<String, Object> o = old(); o.putAll(children(r.s("courseId"))); return o; };
        route("app/member01/querySubCourse4Page.go", oldSubCourses);
        route("app/member02/queryStudentSubCourse4Page.go", oldSubCourses);
        route("app/member01/selectSubCourse4List.go", r -> {
            r.me();
            Map<String, Object> unit = node(r.s("courseId"));
            List<Object> chapters = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> ch : list(unit, "chapters")) {
                List<Object> secs = new ArrayList<>();
                int j = 0;
                for (Map<String, Object> s : list(ch, "sections"))
                    secs.add(m("courseId", str(s, "courseId"), "name", str(s, "name"), "courseName", str(s, "name"), "orderby", ++j));
                chapters.add(m("courseId", str(ch, "courseId"), "name", str(ch, "name"), "courseName", str(ch, "name"), "orderby", ++i, "subList", secs));
            }
            return old("courseId", str(unit, "courseId"), "courseName", str(unit, "name"), "name", str(unit, "name"), "courseList", chapters);
        });
        route("app/member01/queryCourseAtt4List.go", r -> {
            r.me();
            Map<String, Object> n = node(r.s("courseId"));
            List<Object> atts = new ArrayList<>();
            for (Map<String, Object> a : list(n, "atts")) atts.add(att(a, true, str(n, "courseId")));
            List<String> pages = unitPages(str(n, "courseId"));
            int i = pages.indexOf(str(n, "courseId"));
            return old("courseId", str(n, "courseId"), "courseName", str(n, "name"), "courseAttList", atts,
                    "preCourseId", i > 0 ? pages.get(i - 1) : "", "nextCourseId", i >= 0 && i + 1 < pages.size() ? pages.get(i + 1) : "");
        });
        route("app/member01/viewCourseAtt4List.go", r -> {
            r.me();
            String rel = r.s("courseAttRelId");
            Map<String, Object> n = node(ClassingApi.relNode(rel));
            List<Object> atts = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> a : list(n, "atts"))      // one paragraph ("courseId_P2") or all; topics unless isContainTopic=N
                if (rel.equals(str(n, "courseId")) || rel.equals(str(n, "courseId") + "_P" + (++i)))
                    atts.add(att(a, !r.s("isContainTopic").equalsIgnoreCase("N"), str(n, "courseId")));
            return old("courseId", str(n, "courseId"), "courseName", str(n, "name"), "courseAttList", atts);
        });
        Handler actives = r -> {
            r.me();
            Map<String, Object> n = node(r.s("courseId"));
            List<Map<String, Object>> all = new ArrayList<>(list(n, "actives"));
            for (Map<String, Object> q : store.courseQuestions)              // and the questions the teacher added to it
                if (str(q, "courseId").equals(str(n, "courseId")) && str(q, "teacherId").equals(r.me().memberId)) all.add(q);
            List<Object> topics = new ArrayList<>();
            for (Map<String, Object> t : all)
                topics.add(m("topicId", str(t, "topicId"), "courseActiveTopicRelId", str(n, "courseId") + "_" + str(t, "topicId"),
                        "courseActiveId", str(n, "courseId") + "_" + str(t, "topicId"),
                        "type", str(t, "type"), "topic", str(t, "topic"), "answerA", options(t), "rightAnswer", str(t, "rightAnswer")));
            return old("topicList", r.slice(topics), "page", r.pageOf(topics.size()));
        };
        route("app/member01/queryCourseActiveTopic4Page.go", actives);
        route("app/member03/queryCourseActiveTopic4Page.go", actives);
        route("app/member01/queryCourseActiveTopic4List.go", actives);
        route("app/member01/queryTopicType4Page.go", r -> {
            r.me();
            return old("topicTypeList", list(store.content, "practiceTypes"), "page", page(1, 100, list(store.content, "practiceTypes").size()));
        });
        route("app/member01/queryExamPaper4Page.go", r -> { r.me(); return old("examPaperList", new ArrayList<>(), "page", r.pageOf(0)); });
        route("app/member06/queryCourse4Page.go", r -> {
            r.me();
            List<Object> all = courseItems();
            return ok(m("courseList", r.slice(all), "page", r.pageOf(all.size())));
        });
        route("app/member06/querySecondCourse4List.go", r -> { r.me(); return ok(list(children(r.s("courseId")), "courseList")); });
        route("app/member06/querySubCourse4List.go", r -> { r.me(); return ok(children(r.s("courseId"))); });

        // ---------------------------------------------------------- choosing and publishing practices
        route("app/member06/choosePractice.go", r -> {
            Member me = r.me();
            String source = r.s("source").isEmpty() ? "PLATFORM" : r.s("source"), kind = r.s("practiceType");
            List<Object> types = new ArrayList<>(), practices = new ArrayList<>();
            for (Map<String, Object> t : list(store.content, "practiceTypes")) {
                boolean any = false;
                for (Map<String, Object> p : store.practices.values())
                    if (visible(p, source, me) && kindOk(p, kind) && str(p, "typeId").equals(str(t, "id"))) any = true;
                if (any) types.add(m("id", str(t, "id"), "typeName", str(t, "typeName")));
            }
            if (r.has("typeId"))
                for (Map<String, Object> p : store.practices.values())
                    if (visible(p, source, me) && kindOk(p, kind) && str(p, "typeId").equals(r.s("typeId"))) practices.add(practiceItem(p));
            return ok(m("typeList", types, "practiceList", practices));
        });
        route("app/member06/viewPracticeDetail.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Work w = r.has("practicePlanId") ? work(r.s("practicePlanId"), p, r.has("memberId") ? r.s("memberId") : me.memberId) : null;
            Map<String, Object> o = practiceItem(p);
            List<Object> stubs = new ArrayList<>();
            Map<String, Object> current = null;
            for (Map<String, Object> ch : list(p, "chapters")) {
                stubs.add(m("practiceChapterId", str(ch, "practiceChapterId"), "practiceChapterName", str(ch, "practiceChapterName"), "topicNum", topicCount(ch)));
                if (current == null && (!r.has("practiceChapterId") || str(ch, "practiceChapterId").equals(r.s("practiceChapterId")))) current = ch;
            }
            if (current == null) throw fail("章节不存在");
            o.put("practiceChapterList", stubs);
            o.put("practiceChapterVo", chapterVo(current, w));
            o.put("practicePlanId", r.s("practicePlanId"));
            o.put("isSubmit", yn(w != null));
            return ok(o);
        });
        route("app/member06/saveRead.go", r -> {
            Member me = r.me();
            if (!me.teacher()) throw fail("只有老师可以发布");
            String type = r.s("type").toUpperCase();
            if (!type.equals("BEFORE") && !type.equals("AFTER")) throw new Fail(1, "发布类型错误");
            long start = r.l("startTimeStamp"), end = r.l("endTimeStamp");
            if (end <= start) throw new Fail(1, "结束时间必须晚于开始时间");
            if (end < now()) throw new Fail(1, "结束时间必须晚于当前时间");
            List<String> classIds = ids(r.s("classIds")), practiceIds = ids(r.s("practiceIds"));
            if (classIds.isEmpty()) throw new Fail(1, "请选择班级");
            if (practiceIds.isEmpty()) throw new Fail(1, "请选择练习");
            for (String c : classIds) {
                Klass k = UserApi.ownClass(me, c);
                if (k.closed) throw fail("班级" + k.className + "已结束");
            }
            for (String p : practiceIds) practice(p);
            Plan plan;
            if (r.has("practicePlanId")) {
                plan = ownPlan(me, r.s("practicePlanId"));
                if (plan.start <= now()) throw fail("已开始的练习不能修改");
            } else {
                plan = new Plan();
                plan.planId = Store.id("PP");
                plan.teacherId = me.memberId;
                store.plans.put(plan.planId, plan);
            }
            plan.type = type;
            plan.start = start;
            plan.end = end;
            plan.classIds = classIds;
            plan.practiceIds = practiceIds;
            List<Object> items = new ArrayList<>();
            for (String p : practiceIds) items.add(planItem(plan, p, null, me));
            return ok(m("practiceList", items, "timestamp", now()), "发布成功");
        });
        route("app/member07/editPracticePlan.go", r -> {
            Plan plan = ownPlan(r.me(), r.s("practicePlanId"));
            String pid = r.has("practiceId") ? r.s("practiceId") : plan.practiceIds.get(0);
            return ok(planItem(plan, pid, null, r.me()));
        });
        route("app/member07/deletePracticePlan.go", r -> {
            Plan plan = ownPlan(r.me(), r.s("practicePlanId"));
            if (plan.start <= now()) throw fail("已开始的练习不能删除");
            store.plans.remove(plan.planId);
            return ok(null);
        });
        Handler teacherList = r -> {
            Member me = r.me();
            String rel = r.s("isRelease");
            List<Object> items = new ArrayList<>();
            List<Plan> ps = new ArrayList<>(store.plans.values());
            ps.sort(Comparator.comparingLong((Plan p) -> p.start).reversed());
            for (Plan p : ps) {
                if (!me.memberId.equals(p.teacherId) || (r.has("type") && !p.type.equalsIgnoreCase(r.s("type")))) continue;
                boolean started = p.start <= now();
                if (rel.equalsIgnoreCase("CURRENT") ? !(started ? p.end >= now() : p.start < Store.today() + 86_400_000L) : rel.equalsIgnoreCase("N") ? started : rel.equalsIgnoreCase("Y") && !started) continue;
                for (String pid : p.practiceIds) items.add(planItem(p, pid, null, me));
            }
            return ok(readingCentre(items, r));
        };
        route("app/member07/queryReadByTeacher4Page.go", teacherList);
        route("app/member06/queryPracticeByTeacher4Page.go", teacherList);
        route("app/member06/queryReadByTeacher4Page.go", teacherList);

        // ---------------------------------------------------------- student task lists
        route("app/member07/queryPracticeByStudent4Page.go", r -> ok(readingCentre(studentItems(r.me(), r.s("type"), r.s("isSubmit")), r)));
        route("app/member06/queryPracticeByStudent4Page.go", r -> {
            Member me = r.me();
            List<Map<String, Object>> all = studentItems(me, r.s("type"), "ALL"), todo = new ArrayList<>();
            for (Map<String, Object> i : all) if (str(i, "isSubmit").equals("N")) todo.add(i);
            List<Object> classes = new ArrayList<>();
            for (Klass k : store.classesOf(me)) if (!k.closed) classes.add(UserApi.classEntry(k, me, UserApi.preIsCurrent(k)));
            return ok(m("classList", classes, "practiceList", r.slice(all), "noSubmitList", submitGroups(todo),
                    "page", r.pageOf(all.size())));
        });
        route("app/member06/queryNotAttendTime4Page.go", r -> {
            List<Map<String, Object>> todo = studentItems(r.me(), r.s("type"), "NOSUBMIT");
            List<Object> groups = submitGroups(todo);
            return ok(m("dateList", r.slice(groups), "page", r.pageOf(groups.size())));
        });
        route("app/member06/queryPracticeByClass4Page.go", r -> {
            Member me = r.me();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> i : studentItems(me, r.s("type"), "ALL")) if (str(i, "classId").equals(r.s("classId"))) items.add(i);
            List<Object> groups = submitGroups(items);
            return ok(m("dateList", r.slice(groups), "page", r.pageOf(groups.size())));
        });

        // ---------------------------------------------------------- practice content with answers
        route("app/member07/viewPracticeReadDetail.go", r -> {
            r.me();
            return ok(readingDetail(practice(r.s("practiceId")), null, r));
        });
        route("app/member07/viewPracticeWorkDetail.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            return ok(workDetail(p, work(r.s("practicePlanId"), p, me.memberId), r.s("practiceChapterId"), r));
        });
        Handler readAnswers = r -> {
            r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            return ok(readingDetail(p, work(r.s("practicePlanId"), p, r.s("memberId")), r));
        };
        route("app/member07/viewReadScore.go", readAnswers);
        route("app/member07/viewPracticeReadAnswer.go", readAnswers);
        route("app/member07/viewPracticeWorkAnswer.go", r -> {
            r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            return ok(workDetail(p, work(r.s("practicePlanId"), p, r.s("memberId")), r.s("practiceChapterId"), r));
        });
        Handler scoreList = r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Work w = work(r.s("practicePlanId"), p, r.has("memberId") ? r.s("memberId") : me.memberId);
            List<Object> answers = new ArrayList<>(), chapters = new ArrayList<>();
            for (Map<String, Object> ch : list(p, "chapters")) {
                List<Object> secs = new ArrayList<>();
                for (Map<String, Object> t : topics(ch)) {
                    Ans a = ans(w, t);
                    boolean right = a != null && topicScore(t, a) >= 60;
                    secs.add(m("courseId", str(t, "practiceSectionTopicRelId"), "name", str(t, "topic"), "isRight", yn(right)));
                    answers.add(m("practiceChapterId", str(ch, "practiceChapterId"), "practiceChapterName", str(ch, "practiceChapterName"),
                            "practiceSectionTopicRelId", str(t, "practiceSectionTopicRelId"), "type", str(t, "type"), "topic", str(t, "topic"),
                            "answer", options(t), "correctAnswer", str(t, "rightAnswer"),
                            "userAnswer", a == null ? "" : AUDIO.contains(str(t, "type")) ? a.filePath : a.text,
                            "timeLong", a == null ? 0 : a.timeLong, "score", a == null ? 0 : a.score, "fluentScore", a == null ? 0 : a.fluent,
                            "fullScore", a == null ? 0 : a.full, "completeScore", a == null ? 0 : a.complete,
                            "isTeacherCheck", yn(!OBJECTIVE.contains(str(t, "type"))), "practiceScoreId", a == null ? "" : a.scoreId));
                }
                chapters.add(m("practiceChapterId", str(ch, "practiceChapterId"), "practiceChapterName", str(ch, "practiceChapterName"),
                        "topicNum", secs.size(), "subList", secs));
            }
            return ok(m("practiceChapterList", chapters, "userAnswerList", r.slice(answers),
                    "page", r.pageOf(answers.size())));
        };
        route("app/member07/teacherViewWorkScoreList.go", scoreList);
        route("app/member07/viewWorkScore.go", scoreList);
        route("app/member07/studentViewReadScore.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Work w = work(r.s("practicePlanId"), p, me.memberId);
            if (w == null) throw fail("还没有提交");
            return ok(m("studentScoreVo", grade(w, p)));
        });
        route("app/member07/queryStudent4List.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            List<Work> ws = submitted(r.s("practicePlanId"), p, r.s("classId"));
            List<Object> list = new ArrayList<>();
            if (r.s("orderbyType").equalsIgnoreCase("CODE")) ws.sort(Comparator.comparing(w -> store.member(w.memberId).code));
            for (Work w : ws) list.add(gradeMember(w, p, me));
            return ok(m("memberList", list));
        });
        route("app/member07/queryNoSubmitStudent4List.go", r -> {
            r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Klass k = store.klass(r.s("classId"));
            List<Object> list = new ArrayList<>();
            for (String id : k.students.keySet())
                if (work(r.s("practicePlanId"), p, id) == null) list.add(UserApi.member(store.member(id)));
            return ok(m("memberList", list));
        });
        route("app/member06/queryStudentByRead4Page.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Klass k = store.klass(r.s("classId"));
            List<Object> list = new ArrayList<>();
            int submittedNum = 0;
            for (String id : k.students.keySet()) {
                Work w = work(r.s("practicePlanId"), p, id);
                if (w != null) submittedNum++;
                if (r.has("isSubmit") && !r.s("isSubmit").equalsIgnoreCase(yn(w != null))) continue;
                Map<String, Object> s = UserApi.member(store.member(id));
                s.put("practiceMemberRelId", w == null ? "" : w.relId);
                s.put("praiseNum", w == null ? 0 : w.praises.size());
                s.put("isPraise", yn(w != null && w.praises.contains(me.memberId)));
                s.put("commentNum", w == null ? 0 : w.comments.size());
                s.put("subList", w == null ? new ArrayList<>() : answerList(w, p));
                list.add(s);
            }
            return ok(m("className", k.className, "submitStudentNum", submittedNum, "totalStudent", k.students.size(),
                    "studentList", r.slice(list), "page", r.pageOf(list.size())));
        });
        route("app/member06/queryReadComment4Page.go", r -> {
            r.me();
            Plan plan = store.plans.get(r.s("practicePlanId"));
            if (plan == null) throw fail("练习不存在");
            Work w = null;
            for (String pid : plan.practiceIds) if (w == null) w = work(plan.planId, practice(pid), r.s("memberId"));
            if (w == null) throw fail("还没有提交");
            Map<String, Object> p = practice(w.practiceId);
            List<Object> atts = new ArrayList<>();
            for (Map<String, Object> ch : list(p, "chapters"))
                for (Map<String, Object> s : list(ch, "sections")) for (Map<String, Object> a : list(s, "atts")) atts.add(att(a, false, ""));
            return ok(m("score", workScore(w, p), "praiseNum", w.praises.size(), "practiceAttList", atts,
                    "practiceCommentList", r.slice(w.comments), "answerList", answerList(w, p),
                    "page", r.pageOf(w.comments.size())));
        });
        route("app/member06/queryTopicAnswer4Page.go", r -> {
            r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            List<Work> ws = submitted(r.s("practicePlanId"), p, r.s("classId"));
            List<Object> out = new ArrayList<>();
            int no = 0;
            for (Map<String, Object> ch : list(p, "chapters"))
                for (Map<String, Object> t : topics(ch)) {
                    String type = str(t, "type");
                    no++;
                    if (AUDIO.contains(type) && !type.equals("READ")) continue;   // of the spoken topics the screen has rows for read-aloud only
                    // choice topics: each option with the share of students who picked it; read-aloud: the share
                    // who answered; others: the right answer with the share who got it right
                    boolean choice = type.matches("RADIO|CHECK|JUDGE2?");
                    List<String> keys = new ArrayList<>();
                    if (!choice) keys.add(str(t, "rightAnswer"));
                    else if (type.startsWith("JUDGE")) keys.addAll(Arrays.asList("T", "F"));
                    else for (int i = 0; i < optionList(t).size(); i++) keys.add(String.valueOf((char) ('A' + i)));
                    List<Object> answers = new ArrayList<>();
                    for (String key : keys) {
                        int n = 0;
                        for (Work w : ws) {
                            Ans a = ans(w, t);
                            if (a != null && (choice ? picked(t, a.text).contains(key) : type.equals("READ") || topicScore(t, a) >= 60)) n++;
                        }
                        answers.add(m("type", type, "answer", key, "isRight", yn(!choice || picked(t, str(t, "rightAnswer")).contains(key)),
                                "percent", ws.isEmpty() ? 0 : 100.0 * n / ws.size()));
                    }
                    out.add(m("topicNo", String.valueOf(no), "answerList", answers));
                }
            return ok(out);
        });
        route("app/member06/viewPracticeScore.go", r -> {
            r.me();
            for (Work w : store.works)
                for (Ans a : w.answers.values())
                    if (a.scoreId.equals(r.s("practiceScoreId"))) return ok(m("answerVo", userAnswer(store.topicsByRel.get(a.relId), a)));
            throw fail("作答不存在");
        });

        // ---------------------------------------------------------- answers and scores
        route("app/member06/savePracticeAnswer.go", WorkApi::saveAnswers);
        route("app/member04/savePracticeTopicAnswer.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Work w = openWork(me, r.s("practicePlanId"), p, r.s("classId"));
            List<String> rels = ids(r.s("practiceSectionTopicRelIds")), answers = Arrays.asList(r.s("answers").split(",", -1));
            for (int i = 0; i < rels.size(); i++) answer(w, p, rels.get(i), null, i < answers.size() ? answers.get(i) : "");
            return ok(null);
        });
        route("app/member05/addPracticeScore.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Work w = openWork(me, r.s("practicePlanId"), p, r.s("classId"));
            if (r.files.isEmpty()) throw fail("没有录音文件");
            Part f = r.files.get(0);
            Ans a = answer(w, p, r.s("practiceSectionTopicRelId"), null, "");
            a.filePath = store.saveUpload("audio", f.filename == null ? a.relId + ".wav" : f.filename, f.bytes);
            a.timeLong = r.l("timeLong");
            a.score = r.d("score");
            a.fluent = r.d("fluentScore");
            a.full = r.d("fullScore");
            return old("filePath", a.filePath, "practiceScoreId", a.scoreId);
        });
        route("app/member06/updatePracticeScore.go", r -> {
            Member me = r.me();
            for (Work w : store.works)
                for (Ans a : w.answers.values())
                    if (a.scoreId.equals(r.s("practiceScoreId"))) {
                        Plan plan = store.plans.get(w.planId);
                        if (plan != null && !me.memberId.equals(plan.teacherId) && !me.memberId.equals(w.memberId)) throw fail("无权修改");
                        a.score = r.d("score");
                        a.fluent = r.d("fluentScore");
                        a.full = r.d("fullScore");
                        a.complete = r.d("toneScore");
                        return ok(null);
                    }
            throw fail("作答不存在");
        });
        route("app/public01/speech.go", r -> {
            r.me();
            return ok(measure(r.s("source"), r.s("revievw")));
        });
        route("app/member07/updateTeacherScore.go", r -> {
            Member me = r.me();
            Map<String, Object> p = practice(r.s("practiceId"));
            Plan plan = ownPlan(me, r.s("practicePlanId"));
            Work w = work(plan.planId, p, r.s("memberId"));
            if (w == null) throw fail("该学生还没有提交");
            if (w.teacherScored) throw fail("已修改过分数");
            double score = r.d("score");
            if (score < 0 || score > 100) throw new Fail(1, "分数应在0到100之间");
            w.teacherScored = true;
            w.teacherScore = score;
            w.comment = r.s("comment");
            w.commentTimeLong = r.l("timeLong");
            for (Part f : r.files) {
                Map<String, byte[]> entries = unzip(f.bytes);
                if (entries.isEmpty()) w.commentFile = store.saveUpload("comment", f.filename, f.bytes);
                else for (Map.Entry<String, byte[]> e : entries.entrySet()) w.commentFile = store.saveUpload("comment", e.getKey(), e.getValue());
            }
            return ok(null);
        });
        route("app/member06/savePracticePraise.go", r -> {
            Member me = r.me();
            Work w = workByRel(r.s("practiceMemberRelId"));
            if (!w.praises.remove(me.memberId)) w.praises.add(me.memberId);
            return ok(null);
        });
        route("app/member06/addPracticeComment.go", r -> {
            Member me = r.me();
            Work w = workByRel(r.s("practiceMemberRelId"));
            if (r.s("text").isEmpty()) throw new Fail(1, "请输入评论内容");
            w.comments.add(m("memberId", me.memberId, "name", store.nameOf(me.memberId), "filePath", me.filePath,
                    "text", r.s("text"), "timestamp", now()));
            return ok(null);
        });
    }

    // ------------------------------------------------------------------ content helpers

    static boolean visible(Map<String, Object> c, String source, Member me) {
        String s = str(c, "source").isEmpty() ? "PLATFORM" : str(c, "source");
        if (!s.equalsIgnoreCase(source)) return false;
        return !s.equals("SCHOOL") || str(c, "schoolId").equals(me.schoolId);
    }

    static boolean kindOk(Map<String, Object> p, String kind) { return kind.isEmpty() || str(p, "kind").equalsIgnoreCase(kind); }

    static Map<String, Object> node(String courseId) {
        Map<String, Object> n = store.courseNodes.get(courseId);
        if (n == null) throw fail("课程不存在");
        return n;
    }

    /** The pages (sections, or chapters without any) of the unit a page is in, in order: the old app steps through them. */
    static List<String> unitPages(String courseId) {
        String unit = courseId;
        while (store.courseParent.containsKey(unit) && store.courseParent.containsKey(store.courseParent.get(unit))) unit = store.courseParent.get(unit);
        List<String> pages = new ArrayList<>();
        for (Map<String, Object> ch : list(node(unit), "chapters")) {
            if (list(ch, "sections").isEmpty()) pages.add(str(ch, "courseId"));
            for (Map<String, Object> s : list(ch, "sections")) pages.add(str(s, "courseId"));
        }
        return pages;
    }

    static List<Object> courseItems() {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : list(store.content, "courses")) all.add(courseItem(c));
        return all;
    }

    static Map<String, Object> courseItem(Map<String, Object> c) {
        return m("courseId", str(c, "courseId"), "courseName", str(c, "name"), "name", str(c, "name"), "filePath", url(str(c, "filePath")),
                "remark", str(c, "remark"), "subCourseNum", list(c, "units").size(), "isCourse", "Y", "timeStamp", (long) num(c, "timestamp"));
    }

    /** OldCourseEntity / CourseEntity body: the child nodes of a textbook, unit or chapter. */
    static Map<String, Object> children(String courseId) {
        Map<String, Object> n = node(courseId);
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (String k : new String[]{"units", "chapters", "sections"})
            for (Map<String, Object> c : list(n, k))
                out.add(m("courseId", str(c, "courseId"), "name", str(c, "name"), "courseName", str(c, "name"), "orderby", ++i,
                        "parentName", str(n, "name"), "subCourseNum", list(c, "chapters").size() + list(c, "sections").size()));
        return m("courseId", courseId, "courseName", str(n, "name"), "courseList", out);
    }

    /** The option texts of a topic (answerA as a list, a JSON array text or a comma list). */
    static List<String> optionList(Map<String, Object> t) {
        List<String> r = new ArrayList<>();
        Object o = t.get("answerA");
        if (o instanceof String && ((String) o).trim().startsWith("[")) {
            try { o = GSON.fromJson((String) o, List.class); } catch (RuntimeException e) { o = ((String) o).replaceAll("[\\[\\]\"]", ""); }
        }
        if (o instanceof List) for (Object x : (List<?>) o) r.add(String.valueOf(x));
        else if (o instanceof String && !((String) o).isEmpty()) for (String x : ((String) o).split(",")) r.add(x.trim());
        return r;
    }

    static String options(Map<String, Object> t) {
        Object o = t.get("answerA");
        return o == null ? "" : o instanceof String ? (String) o : GSON.toJson(o);
    }

    /** ResourceAttEntity; with topics for textbook attachments. */
    static Map<String, Object> att(Map<String, Object> a, boolean withTopics, String nodeId) {
        Map<String, Object> o = m("type", str(a, "type"), "txtEn", str(a, "txtEn"), "filePath", url(str(a, "filePath")));
        if (withTopics) {
            List<Object> ts = new ArrayList<>();
            for (Map<String, Object> t : list(a, "topics")) {
                Map<String, Object> x = topic(t, null);
                x.put("practiceSectionTopicRelId", nodeId + "_" + str(t, "topicId"));
                ts.add(x);
            }
            o.put("topicList", ts);
        }
        return o;
    }

    /** ResourceTopicEntity: options are in both answerA and answer (the adapters read either). */
    static Map<String, Object> topic(Map<String, Object> t, Ans a) {
        Map<String, Object> o = m("practiceSectionTopicRelId", str(t, "practiceSectionTopicRelId"), "topicId", str(t, "topicId"),
                "type", str(t, "type"), "topic", str(t, "topic"), "subTopic", str(t, "subTopic"), "rightAnswer", str(t, "rightAnswer"),
                "answerA", options(t), "answer", options(t), "answerCn", str(t, "answerCn"), "score", a == null ? 0 : a.score,
                "isTeacherCheck", yn(!OBJECTIVE.contains(str(t, "type"))));
        if (a != null) o.put("userAnswerVo", userAnswer(t, a));
        return o;
    }

    /** UserAnswerEntity: answer is the recording's URL for spoken types, else the text answered. */
    static Map<String, Object> userAnswer(Map<String, Object> t, Ans a) {
        String type = t == null ? a.type : str(t, "type");
        boolean right = t != null && topicScore(t, a) >= 60;
        return m("practiceScoreId", a.scoreId, "practiceSectionTopicRelId", a.relId, "type", type, "topicType", type,
                "answer", AUDIO.contains(type) ? a.filePath : a.text, "text", a.text, "filePath", a.filePath,
                "rightAnswer", t == null ? "" : str(t, "rightAnswer"), "score", t == null ? a.score : topicScore(t, a),
                "fluentScore", a.fluent, "fullScore", a.full, "completeScore", a.complete, "timeLong", a.timeLong,
                "isRight", yn(right));
    }

    static List<Map<String, Object>> topics(Map<String, Object> chapter) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> s : list(chapter, "sections")) r.addAll(list(s, "topics"));
        return r;
    }

    static int topicCount(Map<String, Object> chapter) { return topics(chapter).size(); }

    /** The work's answer to a topic; null without one (or without a work). */
    static Ans ans(Work w, Map<String, Object> t) { return w == null ? null : w.answers.get(str(t, "practiceSectionTopicRelId")); }

    /** ResourceTopicEntity of each topic of a section, with the work's answers. */
    static List<Object> topicVos(Map<String, Object> section, Work w) {
        List<Object> ts = new ArrayList<>();
        for (Map<String, Object> t : list(section, "topics")) ts.add(topic(t, ans(w, t)));
        return ts;
    }

    /** A section of PracticeDetailEntity: these topics, with the section's first attachment if it has one. */
    static Map<String, Object> section(Map<String, Object> s, List<Object> topics) {
        Map<String, Object> sec = m("practiceTopicList", topics);
        if (!list(s, "atts").isEmpty()) sec.put("practiceAttVo07", att(list(s, "atts").get(0), false, ""));
        return sec;
    }

    static Map<String, Object> practice(String id) {
        Map<String, Object> p = store.practices.get(id);
        if (p == null) throw fail("练习不存在");
        return p;
    }

    static Map<String, Object> practiceItem(Map<String, Object> p) {
        return m("practiceId", str(p, "practiceId"), "practiceName", str(p, "practiceName"), "name", str(p, "practiceName"),
                "practiceType", str(p, "kind"), "description", str(p, "description"), "filePath", url(str(p, "filePath")),
                "attFilePath", url(str(p, "filePath")), "isSubmit", "N", "classId", "", "practicePlanId", "");
    }

    /** ChapterEntity with its sections (ChapterSectionEntity) and the answers of a work, if any. */
    static Map<String, Object> chapterVo(Map<String, Object> ch, Work w) {
        List<Object> secs = new ArrayList<>();
        for (Map<String, Object> s : list(ch, "sections")) {
            List<Object> atts = new ArrayList<>();
            for (Map<String, Object> a : list(s, "atts")) atts.add(att(a, false, ""));
            secs.add(m("topic", str(s, "topic"), "practiceAttList", atts, "practiceTopicList", topicVos(s, w)));
        }
        return m("practiceChapterId", str(ch, "practiceChapterId"), "practiceChapterName", str(ch, "practiceChapterName"),
                "topicNum", topicCount(ch), "subList", secs);
    }

    /**
     * PracticeDetailEntity of a homework chapter: one section per topic (the section's attachment
     * rides on its first topic), paged, with the chapter list.
     */
    static Map<String, Object> workDetail(Map<String, Object> p, Work w, String chapterId, Req r) {
        List<Object> stubs = new ArrayList<>();
        Map<String, Object> ch = null;
        for (Map<String, Object> c : list(p, "chapters")) {
            stubs.add(m("practiceChapterId", str(c, "practiceChapterId"), "practiceChapterName", str(c, "practiceChapterName"),
                    "name", str(c, "practiceChapterName"), "topicNum", topicCount(c)));
            if (ch == null && (chapterId.isEmpty() || str(c, "practiceChapterId").equals(chapterId))) ch = c;
        }
        if (ch == null) throw fail("章节不存在");
        List<Object> secs = new ArrayList<>();
        for (Map<String, Object> s : list(ch, "sections")) {
            List<Object> ts = topicVos(s, w);
            for (int i = 0; i < ts.size(); i++) secs.add(i == 0 ? section(s, List.of(ts.get(i))) : m("practiceTopicList", List.of(ts.get(i))));
        }
        return m("practiceName", str(p, "practiceName"), "practiceChapterList", stubs, "sectionList", r.slice(secs),
                "page", r.pageOf(secs.size()));
    }

    /**
     * PracticeDetailEntity of a reading: a single article section pages its topics; several
     * sections are paged one section (article + its topics) at a time. totalSize counts topics.
     */
    static Map<String, Object> readingDetail(Map<String, Object> p, Work w, Req r) {
        Map<String, Object> ch = list(p, "chapters").isEmpty() ? null : list(p, "chapters").get(0);
        List<Map<String, Object>> sections = list(ch, "sections");
        int total = topicCount(ch);
        List<Object> out = new ArrayList<>();
        Map<String, Object> pg;
        if (sections.size() == 1) {
            out.add(section(sections.get(0), r.slice(topicVos(sections.get(0), w))));
            pg = r.pageOf(total);
        } else {
            for (Map<String, Object> s : r.slice(sections)) out.add(section(s, topicVos(s, w)));
            pg = r.pageOf(sections.size());
            pg.put("totalSize", total);
        }
        return m("practiceName", str(p, "practiceName"), "sectionList", out, "page", pg,
                "practiceChapterList", List.of(m("practiceChapterId", str(ch, "practiceChapterId"), "practiceChapterName", str(ch, "practiceChapterName"), "topicNum", total)));
    }

    // ------------------------------------------------------------------ plans and works

    static List<String> ids(String s) {
        List<String> r = new ArrayList<>();
        for (String x : s.split(",")) if (!x.trim().isEmpty() && !r.contains(x.trim())) r.add(x.trim());
        return r;
    }

    static Plan ownPlan(Member me, String planId) {
        Plan p = store.plans.get(planId);
        if (p == null) throw fail("练习不存在");
        if (!me.memberId.equals(p.teacherId)) throw fail("不是您发布的练习");
        return p;
    }

    /** PracticeEntity of a publication (one practice of a plan), for a class or for all its classes. */
    static Map<String, Object> planItem(Plan plan, String practiceId, String classId, Member viewer) {
        Map<String, Object> p = practice(practiceId);
        Map<String, Object> o = practiceItem(p);
        List<Object> classes = new ArrayList<>();
        for (String c : plan.classIds) {
            Klass k = store.classes.get(c);
            if (k == null) continue;
            int done = submitted(plan.planId, p, c).size();
            classes.add(m("classId", c, "className", k.className, "subjectName", store.subjectName(k.subjectId), "studentNum", k.students.size(),
                    "readNum", done, "workNum", done, "classCode", k.classCode, "isCurrentTerm", "Y", "termType", "UPPER"));
        }
        o.put("practicePlanId", plan.planId);
        o.put("classId", classId == null ? (plan.classIds.isEmpty() ? "" : plan.classIds.get(0)) : classId);
        o.put("classList", classes);
        o.put("startTimestamp", plan.start);
        o.put("startTimeStamp", plan.start);
        o.put("endTimestamp", plan.end);
        o.put("endTimeStamp", plan.end);
        o.put("name", store.nameOf(plan.teacherId));
        o.put("type", plan.type);
        o.put("isSubmit", yn(!viewer.teacher() && work(plan.planId, p, viewer.memberId) != null));
        return o;
    }

    /** ReadingCentreEntity: the items, and the same items grouped by their start day. */
    static Map<String, Object> readingCentre(List<? extends Object> items, Req r) {
        List<Object> page = new ArrayList<>(r.slice(items));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        Map<String, Long> dayStart = new LinkedHashMap<>();
        for (Object o : page) {
            @SuppressWarnings("unchecked") Map<String, Object> i = (Map<String, Object>) o;
            long t = (long) num(i, "startTimestamp");
            String d = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(t));
            days.computeIfAbsent(d, k -> new ArrayList<>()).add(i);
            dayStart.putIfAbsent(d, t);
        }
        List<Object> dateList = new ArrayList<>();
        for (String d : days.keySet()) dateList.add(m("startTimeStamp", dayStart.get(d), "practiceList", days.get(d)));
        return m("timestamp", now(), "startTimeStamp", now(), "practiceList", page, "dateList", dateList,
                "page", r.pageOf(items.size()));
    }

    /** A student's publications (one item per plan, practice and class): TODAY, NOSUBMIT, SUBMIT or ALL. */
    static List<Map<String, Object>> studentItems(Member me, String type, String which) {
        List<Map<String, Object>> out = new ArrayList<>();
        long dayStart = Store.today();
        List<Plan> ps = new ArrayList<>(store.plans.values());
        ps.sort(Comparator.comparingLong((Plan p) -> p.start).reversed());
        for (Plan p : ps) {
            if (p.start > now() || (!type.isEmpty() && !p.type.equalsIgnoreCase(type))) continue;
            for (String c : p.classIds) {
                Klass k = store.classes.get(c);
                if (k == null || !k.students.containsKey(me.memberId)) continue;
                for (String pid : p.practiceIds) {
                    boolean done = work(p.planId, practice(pid), me.memberId) != null;
                    boolean keep = which.equalsIgnoreCase("TODAY") ? (p.start >= dayStart || p.end >= now())
                            : which.equalsIgnoreCase("NOSUBMIT") ? !done : !which.equalsIgnoreCase("SUBMIT") || done;
                    if (keep) out.add(planItem(p, pid, c, me));
                }
            }
        }
        return out;
    }

    /** SubmitEntity groups (per plan and class) of student items. */
    static List<Object> submitGroups(List<Map<String, Object>> items) {
        Map<String, Map<String, Object>> g = new LinkedHashMap<>();
        for (Map<String, Object> i : items) {
            String key = str(i, "practicePlanId") + "|" + str(i, "classId");
            Map<String, Object> s = g.computeIfAbsent(key, k -> m("classId", str(i, "classId"), "practicePlanId", str(i, "practicePlanId"),
                    "startTimestamp", (long) num(i, "startTimestamp"), "subList", new ArrayList<>()));
            @SuppressWarnings("unchecked") List<Object> sub = (List<Object>) s.get("subList");
            sub.add(i);
        }
        return new ArrayList<>(g.values());
    }

    static Work work(String planId, Map<String, Object> p, String memberId) {
        for (Work w : store.works)
            if (w.planId.equals(planId) && w.practiceId.equals(str(p, "practiceId")) && w.memberId.equals(memberId) && w.submitted > 0) return w;
        return null;
    }

    static Work workByRel(String relId) {
        for (Work w : store.works) if (w.relId.equals(relId)) return w;
        throw fail("作答不存在");
    }

    static List<Work> submitted(String planId, Map<String, Object> p, String classId) {
        List<Work> r = new ArrayList<>();
        for (Work w : store.works)
            if (w.planId.equals(planId) && w.practiceId.equals(str(p, "practiceId")) && w.submitted > 0
                    && (classId.isEmpty() || w.classId.equals(classId))) r.add(w);
        r.sort(Comparator.comparingDouble((Work w) -> workScore(w, p)).reversed());
        return r;
    }

    /** The unsubmitted work a student is filling in, checked against the publication. */
    static Work openWork(Member me, String planId, Map<String, Object> p, String classId) {
        if (!planId.isEmpty()) {
            Plan plan = store.plans.get(planId);
            if (plan == null || !plan.practiceIds.contains(str(p, "practiceId"))) throw fail("练习不存在");
            Klass k = store.classes.get(classId);
            if (!plan.classIds.contains(classId) || k == null || !k.students.containsKey(me.memberId)) throw fail("您不在该练习的班级中");
            if (plan.start > now()) throw fail("练习还未开始");
            if (plan.end < now()) throw fail("练习已截止");
        }
        if (work(planId, p, me.memberId) != null && !planId.isEmpty()) throw fail("答案已提交，不可修改");
        for (Work w : store.works)
            if (w.planId.equals(planId) && w.practiceId.equals(str(p, "practiceId")) && w.memberId.equals(me.memberId) && w.submitted == 0) return w;
        Work w = new Work();
        w.relId = Store.id("PM");
        w.planId = planId;
        w.practiceId = str(p, "practiceId");
        w.classId = classId;
        w.memberId = me.memberId;
        store.works.add(w);
        return w;
    }

    static Ans answer(Work w, Map<String, Object> p, String relId, String type, String text) {
        Map<String, Object> t = store.topicsByRel.get(relId);
        if (t == null || !str(p, "practiceId").equals(store.relPractice.get(relId))) throw fail("题目不存在: " + relId);
        Ans a = w.answers.computeIfAbsent(relId, k -> new Ans());
        a.relId = relId;
        a.type = type == null || type.isEmpty() ? str(t, "type") : type;
        a.text = text == null ? "" : text;
        return a;
    }

    /** savePracticeAnswer.go: the answers JSON (AnswerSheerAnswer list) and the zipped recordings. */
    static Object saveAnswers(Req r) throws IOException {
        Member me = r.me();
        Map<String, Object> p = practice(r.s("practiceId"));
        Work w = openWork(me, r.s("practicePlanId"), p, r.s("classId"));
        List<Map<String, Object>> answers = ClassingApi.parse(r.s("answers"));
        if (answers.isEmpty()) throw new Fail(1, "不可提交白卷");
        Map<String, byte[]> files = attachments(r);
        List<Ans> needFile = new ArrayList<>();
        for (Map<String, Object> x : answers) {
            Ans a = answer(w, p, str(x, "practiceSectionTopicRelId"), str(x, "type"), str(x, "answer"));
            a.score = num(x, "score");
            a.fluent = num(x, "fluentScore");
            a.full = num(x, "fullScore");
            a.complete = num(x, "completeScore");
            a.timeLong = (long) num(x, "timeLong");
            Map<String, Object> t = store.topicsByRel.get(a.relId);
            if (AUDIO.contains(a.type)) {
                String name = take(files, a.relId, str(t, "topicId"));
                if (name != null) a.filePath = store.saveUpload("answer", name, files.remove(name));
                else needFile.add(a);
            }
        }
        for (Ans a : needFile) {                                   // recordings not named after their topic: in order
            if (files.isEmpty()) break;
            String k = files.keySet().iterator().next();
            a.filePath = store.saveUpload("answer", k, files.remove(k));
        }
        w.submitted = now();
        return ok(null, "提交成功");
    }

    /** The zipped recordings sent with answers (existsAtt=Y), by file name. */
    static Map<String, byte[]> attachments(Req r) throws IOException {
        Map<String, byte[]> files = new LinkedHashMap<>();
        if (r.s("existsAtt").equalsIgnoreCase("Y")) for (Part f : r.files) files.putAll(unzip(f.bytes));
        return files;
    }

    /** The name of the zip entry named after one of the ids (any extension), or null. */
    static String take(Map<String, byte[]> files, String... ids) {
        for (String n : files.keySet()) {
            String base = n.contains(".") ? n.substring(0, n.lastIndexOf('.')) : n;
            for (String id : ids) if (!id.isEmpty() && base.equals(id)) return n;
        }
        return null;
    }

    /** Entries of a zip by file name (no folders); empty if the bytes are not a zip. */
    static Map<String, byte[]> unzip(byte[] bytes) throws IOException {
        Map<String, byte[]> out = new LinkedHashMap<>();
        try (ZipInputStream z = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                out.put(e.getName().replaceAll(".*/", ""), z.readAllBytes());
            }
        } catch (IOException e) {
            return out;
        }
        return out;
    }

    // ------------------------------------------------------------------ scoring

    /** 0..100 for one topic: objective answers right or wrong, spoken and written ones by their score. */
    static double topicScore(Map<String, Object> t, Ans a) {
        if (a == null) return 0;
        String type = str(t, "type");
        if (!OBJECTIVE.contains(type)) return Math.max(0, Math.min(100, a.score));
        return isRight(t, a.text) ? 100 : 0;
    }

    static boolean isRight(Map<String, Object> t, String answer) {
        String right = str(t, "rightAnswer").replace(";", "").trim();
        if (answer == null || answer.trim().isEmpty() || right.isEmpty()) return false;
        String type = str(t, "type");
        if (type.startsWith("BLANK")) {
            String[] r = right.split("@#"), u = answer.split("@#");
            if (r.length != u.length) return false;
            for (int i = 0; i < r.length; i++) if (!r[i].trim().equalsIgnoreCase(u[i].trim())) return false;
            return true;
        }
        List<String> want = new ArrayList<>(), got = picked(t, answer);
        for (String x : right.split(",")) want.add(x.trim().toUpperCase());
        want.sort(null);
        got.sort(null);
        return want.equals(got);
    }

    /** The option letters a choice answer picks. */
    static List<String> picked(Map<String, Object> t, String answer) {
        List<String> opts = optionList(t), got = new ArrayList<>();
        for (String x : answer.split(",")) {
            String v = x.trim();
            int i = opts.indexOf(v);                                      // the option's text instead of its letter
            got.add(i >= 0 ? String.valueOf((char) ('A' + i)) : v.toUpperCase());
        }
        return got;
    }

    static double workScore(Work w, Map<String, Object> p) {
        if (w.teacherScored) return w.teacherScore;
        double sum = 0;
        int n = 0;
        for (Map<String, Object> ch : list(p, "chapters"))
            for (Map<String, Object> t : topics(ch)) { sum += topicScore(t, w.answers.get(str(t, "practiceSectionTopicRelId"))); n++; }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    static int[] rightWrong(Work w, Map<String, Object> p) {
        int right = 0, wrong = 0;
        for (Map<String, Object> ch : list(p, "chapters"))
            for (Map<String, Object> t : topics(ch)) if (topicScore(t, w.answers.get(str(t, "practiceSectionTopicRelId"))) >= 60) right++; else wrong++;
        return new int[]{right, wrong};
    }

    static String ranking(Work w, Map<String, Object> p) {
        List<Work> all = submitted(w.planId, p, w.classId);
        return String.valueOf(all.indexOf(w) + 1);
    }

    /** GradeEntity: the student's score, spoken averages, rank and the teacher's comment. */
    static Map<String, Object> grade(Work w, Map<String, Object> p) {
        double fl = 0, fu = 0, co = 0;
        int n = 0;
        for (Ans a : w.answers.values()) if (AUDIO.contains(a.type)) { fl += a.fluent; fu += a.full; co += a.complete; n++; }
        int[] rw = rightWrong(w, p);
        return m("score", workScore(w, p), "fluentScore", n == 0 ? 0 : fl / n, "fullScore", n == 0 ? 0 : fu / n, "completeScore", n == 0 ? 0 : co / n,
                "isTeacherScore", yn(w.teacherScored), "ranking", ranking(w, p), "filePath", w.commentFile, "timeLong", w.commentTimeLong,
                "comment", w.comment, "rightNum", rw[0], "wrongNum", rw[1]);
    }

    /** entity.newstyle.MemberEntity row of the grade table. */
    static Map<String, Object> gradeMember(Work w, Map<String, Object> p, Member viewer) {
        Map<String, Object> o = UserApi.member(store.member(w.memberId));
        int[] rw = rightWrong(w, p);
        o.putAll(m("score", workScore(w, p), "ranking", ranking(w, p), "praiseNum", w.praises.size(), "isPraise", yn(w.praises.contains(viewer.memberId)),
                "isTeacherScore", yn(w.teacherScored), "practiceMemberRelId", w.relId, "rightNum", rw[0], "wrongNum", rw[1]));
        return o;
    }

    static List<Object> answerList(Work w, Map<String, Object> p) {
        List<Object> r = new ArrayList<>();
        int i = 0;
        for (Map<String, Object> ch : list(p, "chapters"))
            for (Map<String, Object> t : topics(ch)) {
                i++;
                Ans a = w.answers.get(str(t, "practiceSectionTopicRelId"));
                if (a == null) continue;
                Map<String, Object> u = userAnswer(t, a);
                u.put("index", String.valueOf(i));
                r.add(u);
            }
        return r;
    }

    /** speech.go: compares the recognised text with the reference text word by word (0..1 values). */
    static Map<String, Object> measure(String reference, String recognised) {
        List<String> ref = words(reference), rec = words(recognised);
        int[][] l = new int[ref.size() + 1][rec.size() + 1];
        for (int i = ref.size() - 1; i >= 0; i--)
            for (int j = rec.size() - 1; j >= 0; j--)
                l[i][j] = ref.get(i).equals(rec.get(j)) ? l[i + 1][j + 1] + 1 : Math.max(l[i + 1][j], l[i][j + 1]);
        List<String> missed = new ArrayList<>();
        for (int i = 0, j = 0; i < ref.size(); ) {
            if (j < rec.size() && ref.get(i).equals(rec.get(j))) { i++; j++; }
            else if (j < rec.size() && l[i][j + 1] >= l[i + 1][j]) j++;
            else missed.add(ref.get(i++));
        }
        int match = l[0][0];
        double integrity = ref.isEmpty() ? 0 : (double) match / ref.size();
        double accuracy = rec.isEmpty() ? 0 : (double) match / rec.size();
        double fluency = Math.max(ref.size(), rec.size()) == 0 ? 0 : (double) match / Math.max(ref.size(), rec.size());
        return m("integrity", integrity, "accuracy", accuracy, "fluency", fluency, "complete", integrity,
                "diffWords", String.join(",", missed), "toneVoice", (int) Math.round(accuracy * 100));
    }

    static List<String> words(String s) {
        List<String> r = new ArrayList<>();
        for (String w : s.replaceAll("<[^>]*>", " ").toLowerCase().split("[^a-z0-9'\\u4e00-\\u9fa5]+")) if (!w.isEmpty()) r.add(w);
        return r;
    }
}
