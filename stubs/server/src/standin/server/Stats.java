/*
 * Stand-in for the app's server: counts over its in-memory state (sessions, sign-ins, publications,
 * answers) per class and term window {from, to}, for the class and report views.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

final class Stats {
    private static Store s() { return StandInServer.store; }

    static boolean in(long t, long[] w) { return t >= w[0] && t <= w[1]; }

    static boolean inSession(Store.Session ss, String memberId) {
        for (String c : ss.classIds) {
            Store.Klass k = s().classes.get(c);
            if (k != null && k.students.containsKey(memberId)) return true;
        }
        return false;
    }

    static int sessions(Store.Klass k, long[] w) {
        int n = 0;
        for (Store.Session ss : s().sessions.values()) if (ss.classIds.contains(k.classId) && in(ss.start, w)) n++;
        return n;
    }

    static int actives(Store.Klass k, String memberId, long[] w) {
        int n = 0;
        for (Store.Session ss : s().sessions.values())
            if (ss.classIds.contains(k.classId))
                for (Store.Active a : ss.actives) if (in(a.start, w) && (memberId == null || a.answers.containsKey(memberId))) n++;
        return n;
    }

    static List<Store.ClassAttend> attends(Store.Klass k) {
        List<Store.ClassAttend> r = new ArrayList<>();
        for (Store.Attend a : s().attends.values()) { Store.ClassAttend ca = a.classes.get(k.classId); if (ca != null) r.add(ca); }
        return r;
    }

    static Store.ClassAttend openAttend(Store.Klass k) {
        Store.ClassAttend open = null;
        for (Store.ClassAttend ca : attends(k)) if (ca.start <= Store.now() && ca.end >= Store.now()) open = ca;
        return open;
    }

    static long lastAttendTime(Store.Klass k) {
        long t = 0;
        for (Store.ClassAttend ca : attends(k)) t = Math.max(t, ca.start);
        return t;
    }

    /** Sign-ins of the class in the window: all of them (memberId null), or those the member signed. */
    static int attendNum(Store.Klass k, String memberId, long[] w) {
        int n = 0;
        for (Store.ClassAttend ca : attends(k)) if (in(ca.start, w) && (memberId == null || ca.signed.containsKey(memberId))) n++;
        return n;
    }

    static int planTotal(Store.Klass k, String type, long[] w) {
        int n = 0;
        for (Store.Plan p : s().plans.values())
            if (p.type.equals(type) && p.classIds.contains(k.classId) && p.start <= Store.now() && in(p.start, w)) n += p.practiceIds.size();
        return n;
    }

    static int planDone(Store.Klass k, String memberId, String type, long[] w) {
        int n = 0;
        for (Store.Work wk : s().works) {
            Store.Plan p = s().plans.get(wk.planId);
            if (p != null && wk.submitted > 0 && wk.memberId.equals(memberId) && p.type.equals(type) && wk.classId.equals(k.classId) && in(p.start, w)) n++;
        }
        return n;
    }
}
