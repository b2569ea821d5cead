/*
 * Builds a dependency graph of provider objects from the two constructor components g and h, the
 * request holder c and the object d, then exposes parts of it through W, Z, b0 and c0. The
 * constructor gathers listener providers into groups: each group is a cm1 made from a list of
 * single entries and a list of set entries, passed through a j_2 helper with a selector number,
 * and stored in a field. Later steps read fields set by earlier ones, such as s, x, z, B and n, so
 * the constructor's order of statements matters. At call time, b0 calls zzb() on many of these
 * fields and reads c's b, c and d fields and its l() method to assemble one oe0.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Wires the scoped providers and listener sets used to build an ad load.
 */
public final class o00 extends pe0 {
    /**
     * g, h, c and d hold the constructor arguments as given, while b, e and f are new dp objects;
     * every other field is final and is assigned once in the constructor.
     */
    public final d00 g;
    public final p00 h;
    public final dp b;
    public final lv0 c;
    public final qe0 d;
    public final dp e;
    public final dp f;
    public final c40 i;
    public final em1 j;
    public final em1 k;
    public final em1 l;
    public final ja0 m;
    public final em1 n;
    public final em1 o;
    public final em1 p;
    public final em1 q;
    public final em1 r;
    public final em1 s;
    public final hu t;
    public final hu u;
    public final em1 v;
    public final em1 w;
    public final em1 x;
    public final em1 y;
    public final em1 z;
    public final em1 A;
    public final em1 B;
    public final em1 C;
    public final em1 D;
    public final em1 E;
    public final em1 F;
    public final em1 G;
    public final em1 H;
    public final em1 I;
    public final em1 J;
    public final em1 K;
    public final em1 L;
    public final em1 M;
    public final em1 N;
    public final em1 O;
    public final em1 P;

    /**
     * Statements here run in dependency order: a field must be assigned before any later provider
     * takes it as an argument, so moving a line above the field it reads would pass null into that
     * provider.
     */
    public o00(d00 g, p00 h, lv0 c, qe0 d) {
        super(7);
        this.g = g;
        this.h = h;
        // b is created here because poolFactory takes it further down; e and f are likewise needed
        // later by the two mediation providers.
        this.b = new dp(19);
        this.c = c;
        this.d = d;
        this.e = new dp(13);
        this.f = new dp(16);
        // i wraps c and is shared by many providers below (j, k, s, v, w, x, z and others), so
        // they all build on the same c40 object.
        this.i = new c40(c);
        em1 contextProvider = h.J;
        s00 sharedFactory = g.e0;
        // j feeds two s40 wrappers, firstSignalProvider here with selector 1 and
        // secondSignalProvider later with selector 2.
        this.j = wl1.b(new st(contextProvider, this.i, sharedFactory, 17));
        em1 firstSignalProvider = wl1.b(new s40(this.j, 1));
        em1 baseProvider = wl1.b(new z00(g.f0, 13));
        // k is paired with l in four j_2.o calls with selectors 5, 3, 7 and 6, giving the load,
        // render, reward and resume event providers.
        k = wl1.b(new z00(this.i, 14));
        b80 activityFactory = h.f;
        em1 clientProvider = wl1.b(new st(g.e, k, activityFactory, 4));
        em1 wrappedClientProvider = wl1.b(new hu(g.d, clientProvider, 5));
        ze0 defaultExecutor = rv0.e;
        em1 combinedProvider = wl1.b(new st(clientProvider, baseProvider, defaultExecutor, 2));
        em1 stateProvider = g.h;
        em1 settingsProvider = g.j;
        this.l = wl1.b(new f20(baseProvider, wrappedClientProvider, stateProvider, combinedProvider, settingsProvider, 0));
        ze0 backgroundExecutor = rv0.f;
        em1 loadListenerProvider = androidx.datastore.preferences.protobuf.j_2.o(this.l, backgroundExecutor, k, 5);
        // m wraps d and is passed to adapterFactory, to s and to x, so these three depend on the
        // same ja0 object.
        this.m = new ja0(d);
        af0 adapterFactory = new af0(this.m);
        u40 poolFactory = new u40(this.b, adapterFactory, 3);
        int sizeHint = cm1.c;
        // The capacities match what is added: 2 singles (firstSignalProvider, poolFactory) and 3
        // sets (h.p1, h.q1, loadListenerProvider).
        ArrayList loadSingles = new ArrayList<>(2);
        ArrayList loadSets = new ArrayList<>(3);
        wf0 firstLoadSet = this.h.p1;
        ((List) loadSets).add(firstLoadSet);
        p80 secondLoadSet = this.h.q1;
        ((List) loadSets).add(secondLoadSet);
        ((List) loadSingles).add(firstSignalProvider);
        ((List) loadSets).add(loadListenerProvider);
        ((List) loadSingles).add(poolFactory);
        // n is read by c0 and b0 and is also the input of loadListenerSetProvider further down, so
        // it has to be assigned here, before that line.
        n = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) loadSingles, (List) loadSets), 23);
        // o is the shared queue source; j_2.p pairs it with g.h under selectors 18, 23, 17, 25, 22
        // and 19, and b0 reads it back as a u70.
        this.o = wl1.b(o_2.S);
        d00 appComponent = this.g;
        this.p = androidx.datastore.preferences.protobuf.j_2.p(this.o, appComponent.h, 18);
        f40 requestInfoFactory = new f40(c);
        e40 requestParamsFactory = new e40(c);
        pz appContext = appComponent.d;
        em1 sessionProvider = wl1.b(new b80(appContext, 24));
        // q is assigned before r because r takes q as an argument; O also receives q and r.
        q = wl1.b(d90.h);
        nz versionInfo = appComponent.O;
        em1 uiProvider = appComponent.P;
        em1 timeProvider = appComponent.f;
        r = wl1.b(new r10(appContext, versionInfo, sessionProvider, q, backgroundExecutor, uiProvider, timeProvider, 0));
        em1 executorProvider = appComponent.C;
        em1 handlerProvider = appComponent.D;
        c40 sessionCache = this.i;
        p00 activityComponent = this.h;
        em1 activityProvider = activityComponent.g;
        em1 requestProvider = wl1.b(new za0(executorProvider, handlerProvider, sessionCache, requestParamsFactory, r, activityProvider, 10));
        b10 binderFactory = new b10(1, d);
        em1 currentState = appComponent.h;
        em1 currentTime = appComponent.f;
        em1 bindingProvider = activityComponent.b1;
        em1 adsProvider = appComponent.A;
        em1 eventProvider = activityComponent.e1;
        em1 hostProvider = activityComponent.g;
        em1 queueProvider = this.o;
        f50 policyFactory = activityComponent.v1;
        // s takes 13 arguments and is shared by six hu wrappers that pair it with
        // backgroundExecutor under selectors 11, 13, 10, 15, 14 and 12.
        this.s = wl1.b(new z10(appContext, currentState, currentTime, requestInfoFactory, sessionCache, bindingProvider, requestProvider, binderFactory, this.m, adsProvider, eventProvider, hostProvider, policyFactory));
        this.t = new hu(this.s, backgroundExecutor, 11);
        em1 metricsProvider = wl1.b(new hu(sessionCache, appComponent.M, 4));
        this.u = new hu(metricsProvider, backgroundExecutor, 26);
        em1 webViewProvider = appComponent.W;
        em1 storageProvider = appComponent.E;
        em1 workerProvider = appComponent.C;
        // v and w are paired in four j_2.o calls with selectors 15, 14, 13 and 12, which feed the
        // render, click, shown and playback groups.
        v = wl1.b(new za0(appContext, webViewProvider, storageProvider, requestInfoFactory, sessionCache, workerProvider, 3));
        em1 rendererProvider = appComponent.W;
        em1 backgroundWorkerProvider = appComponent.C;
        em1 mainProvider = appComponent.g;
        em1 mediaProvider = activityComponent.m;
        this.w = wl1.b(new r10(appContext, rendererProvider, requestInfoFactory, sessionCache, backgroundWorkerProvider, mainProvider, mediaProvider, 4));
        em1 adListenerProvider = androidx.datastore.preferences.protobuf.j_2.o(v, backgroundExecutor, this.w, 15);
        em1 clockState;
        em1 queueState;
        // The inline assignments set queueState to o and clockState to g.h, so
        // queueListenerProvider and queueEventProvider on the next line are built from the same
        // two providers.
        em1 queueListenerProvider = wl1.b(new hu(queueState = queueProvider, clockState = appComponent.h, 20));
        em1 queueEventProvider = androidx.datastore.preferences.protobuf.j_2.p(queueState, clockState, 23);
        ArrayList startSingles = new ArrayList<>(1);
        ArrayList startSets = new ArrayList<>(1);
        p80 startSet = this.h.A1;
        ((List) startSets).add(startSet);
        ((List) startSingles).add(queueEventProvider);
        // The start group holds one single (queueEventProvider) and one set (h.A1), matching the
        // capacities of 1.
        cm1 startFactory = new cm1((List) startSingles, (List) startSets);
        c40 cache = this.i;
        em1 startListenerProvider = wl1.b(new hu(startFactory, cache, 27));
        hu startListener = new hu(startListenerProvider, backgroundExecutor, 6);
        hu requestListener = new hu(this.s, backgroundExecutor, 13);
        em1 loadEventProvider = androidx.datastore.preferences.protobuf.j_2.o(this.l, backgroundExecutor, k, 3);
        d00 app = this.g;
        pz contextFactory = app.d;
        wz configFactory = app.e;
        b80 layoutFactory = this.h.l;
        // x is shared by three ga0 listeners built with d, under selectors 4 (render), 5 (render
        // binder) and 6 (reward).
        x = wl1.b(new f20(contextFactory, this.m, cache, configFactory, layoutFactory, 2));
        ga0 renderListener = new ga0(d, x, 4);
        // Capacity 7 matches the singles added: h.w1, h.x1, adListenerProvider,
        // queueListenerProvider, startListener, requestListener and renderListener; capacity 3
        // matches h.y1, h.z1 and loadEventProvider.
        ArrayList renderSingles = new ArrayList<>(7);
        ArrayList renderSets = new ArrayList<>(3);
        m40 firstRenderSingle = this.h.w1;
        ((List) renderSingles).add(firstRenderSingle);
        em1 secondRenderSingle = this.h.x1;
        ((List) renderSingles).add(secondRenderSingle);
        wf0 firstRenderSet = this.h.y1;
        ((List) renderSets).add(firstRenderSet);
        p80 secondRenderSet = this.h.z1;
        ((List) renderSets).add(secondRenderSet);
        ((List) renderSingles).add(adListenerProvider);
        ((List) renderSingles).add(queueListenerProvider);
        ((List) renderSingles).add(startListener);
        ((List) renderSingles).add(requestListener);
        ((List) renderSets).add(loadEventProvider);
        ((List) renderSingles).add(renderListener);
        y = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) renderSingles, (List) renderSets), 22);
        d40 clickFactory = new d40(c);
        d00 appScope = this.g;
        em1 clock = appScope.f;
        // z is built from y, so y must be assigned first; z then feeds ga0 listeners with
        // selectors 8, 3, 0 and 9, and b0 passes its value to d.g.
        z = wl1.b(new f20(y, this.i, clock, backgroundExecutor, clickFactory, 1));
        ga0 clickListener = new ga0(d, z, 8);
        p00 activityScope = this.h;
        i50 activityEvents = activityScope.e;
        ia0 eventAdapter = new ia0(appScope.d, activityEvents);
        ha0 binderAdapter = new ha0(d);
        pz appContextFactory = appScope.d;
        em1 threadProvider = appScope.t;
        b80 layout = activityScope.l;
        // A is read in b0 and wrapped in an l90 with tv.f, next to the K tracker.
        A = wl1.b(new f20(eventAdapter, appContextFactory, threadProvider, binderAdapter, layout, 3));
        d30 impressionListener = new d30(d, A, backgroundExecutor, 2);
        // Capacity 6 matches h.r1, h.u1, p, t, u and impressionListener; capacity 3 matches h.s1,
        // h.t1 and clickListener.
        ArrayList impressionSingles = new ArrayList<>(6);
        ArrayList impressionSets = new ArrayList<>(3);
        m40 firstImpressionSingle = this.h.r1;
        ((List) impressionSingles).add(firstImpressionSingle);
        wf0 firstImpressionSet = this.h.s1;
        ((List) impressionSets).add(firstImpressionSet);
        p80 secondImpressionSet = this.h.t1;
        ((List) impressionSets).add(secondImpressionSet);
        b80 secondImpressionSingle = this.h.u1;
        ((List) impressionSingles).add(secondImpressionSingle);
        ((List) impressionSingles).add(this.p);
        ((List) impressionSingles).add(this.t);
        ((List) impressionSingles).add(this.u);
        ((List) impressionSets).add(clickListener);
        ((List) impressionSingles).add(impressionListener);
        // B is reused by G, by completeProvider and by both O and P, so it must come before all of
        // them.
        B = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) impressionSingles, (List) impressionSets), 24);
        em1 clickEventProvider = androidx.datastore.preferences.protobuf.j_2.o(v, backgroundExecutor, this.w, 14);
        d00 appGraph = this.g;
        em1 clickQueueProvider = androidx.datastore.preferences.protobuf.j_2.p(this.o, appGraph.h, 17);
        i50 events = this.h.e;
        em1 eventLogProvider = wl1.b(new hu(appGraph.Q, events, 16));
        em1 eventLogListener = wl1.b(new hu(eventLogProvider, backgroundExecutor, 24));
        hu clickRequestListener = new hu(this.s, backgroundExecutor, 10);
        // The 5 singles are h.B1, h.C1, clickEventProvider, clickQueueProvider and
        // clickRequestListener; the 3 sets are h.D1, h.E1 and eventLogListener.
        ArrayList clickSingles = new ArrayList<>(5);
        ArrayList clickSets = new ArrayList<>(3);
        m40 firstClickSingle = this.h.B1;
        ((List) clickSingles).add(firstClickSingle);
        em1 secondClickSingle = this.h.C1;
        ((List) clickSingles).add(secondClickSingle);
        wf0 firstClickSet = this.h.D1;
        ((List) clickSets).add(firstClickSet);
        p80 secondClickSet = this.h.E1;
        ((List) clickSets).add(secondClickSet);
        ((List) clickSingles).add(clickEventProvider);
        ((List) clickSingles).add(clickQueueProvider);
        ((List) clickSets).add(eventLogListener);
        ((List) clickSingles).add(clickRequestListener);
        C = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) clickSingles, (List) clickSets), 21);
        hu closeRequestListener = new hu(this.s, backgroundExecutor, 15);
        ArrayList closeSingles = new ArrayList<>(1);
        ArrayList closeSets = new ArrayList<>(1);
        p80 closeSet = this.h.F1;
        ((List) closeSets).add(closeSet);
        ((List) closeSingles).add(closeRequestListener);
        // The close group goes through j_2.A with selector 5 rather than j_2.l; b0 reads D as a
        // j90.
        D = androidx.datastore.preferences.protobuf.j_2.A(new cm1((List) closeSingles, (List) closeSets), 5);
        em1 appHandler = this.g.D;
        em1 adjustmentProvider = wl1.b(new hu(this.i, appHandler, 28));
        hu adjustmentListener = new hu(adjustmentProvider, backgroundExecutor, 9);
        ArrayList adjustmentSingles = new ArrayList<>(1);
        ArrayList adjustmentSets = new ArrayList<>(1);
        p80 adjustmentSet = this.h.G1;
        ((List) adjustmentSets).add(adjustmentSet);
        ((List) adjustmentSingles).add(adjustmentListener);
        cm1 adjustmentFactory = new cm1((List) adjustmentSingles, (List) adjustmentSets);
        wl1.b(new b80(adjustmentFactory, 7));
        em1 openQueueProvider = androidx.datastore.preferences.protobuf.j_2.p(this.o, this.g.h, 25);
        ArrayList openSingles = new ArrayList<>(1);
        ArrayList openSets = new ArrayList<>(1);
        p80 openSet = this.h.H1;
        ((List) openSets).add(openSet);
        ((List) openSingles).add(openQueueProvider);
        // E goes to O as openListeners and to P through openListenersAlias; both names refer to
        // this same provider.
        E = androidx.datastore.preferences.protobuf.j_2.A(new cm1((List) openSingles, (List) openSets), 6);
        em1 secondSignalProvider = wl1.b(new s40(this.j, 2));
        hu renderRequestListener = new hu(this.s, backgroundExecutor, 14);
        ga0 renderBinderListener = new ga0(d, x, 5);
        p00 activity = this.h;
        em1 activityContext = activity.J;
        wz appConfig = this.g.e;
        i50 activityEventSource = activity.e;
        b30 viewListener = new b30(d, activityContext, appConfig, this.i, activityEventSource, 2);
        // The arguments 8 and 4 match the calls below: eight D calls (h.I1, h.K1, h.L1, h.P1,
        // secondSignalProvider, renderRequestListener, renderBinderListener, viewListener) and
        // four z calls (h.J1, h.M1, h.N1, h.O1).
        sn0 builder = new sn0(8, 4);
        builder.D(this.h.I1);
        builder.z(this.h.J1);
        builder.D(this.h.K1);
        builder.D(this.h.L1);
        builder.z(this.h.M1);
        builder.z(this.h.N1);
        builder.z(this.h.O1);
        builder.D(this.h.P1);
        builder.D(secondSignalProvider);
        builder.D(renderRequestListener);
        builder.D(renderBinderListener);
        builder.D(viewListener);
        F = androidx.datastore.preferences.protobuf.j_2.l(builder.F(), 25);
        // G is derived from B with selector 17; impressionSignal wraps G for the reward group, and
        // b0 reads G as a g40.
        G = androidx.datastore.preferences.protobuf.j_2.m(B, 17);
        s40 impressionSignal = new s40(G, 0);
        em1 rewardQueueProvider = androidx.datastore.preferences.protobuf.j_2.p(this.o, this.g.h, 22);
        em1 rewardEventProvider = androidx.datastore.preferences.protobuf.j_2.o(this.l, backgroundExecutor, k, 7);
        ga0 rewardListener = new ga0(d, x, 6);
        // The capacities match: 3 singles (impressionSignal, rewardQueueProvider, rewardListener)
        // and 2 sets (h.R1, rewardEventProvider).
        ArrayList rewardSingles = new ArrayList<>(3);
        ArrayList rewardSets = new ArrayList<>(2);
        p80 rewardSet = this.h.R1;
        ((List) rewardSets).add(rewardSet);
        ((List) rewardSingles).add(impressionSignal);
        ((List) rewardSingles).add(rewardQueueProvider);
        ((List) rewardSets).add(rewardEventProvider);
        ((List) rewardSingles).add(rewardListener);
        H = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) rewardSingles, (List) rewardSets), 28);
        List appSingles = Collections.emptyList();
        ArrayList appSets = new ArrayList<>(1);
        s80 appSet = this.h.S1;
        ((List) appSets).add(appSet);
        cm1 appFactory = new cm1((List) appSingles, (List) appSets);
        I = wl1.b(new ca0(appFactory));
        em1 shownEventProvider = androidx.datastore.preferences.protobuf.j_2.o(v, backgroundExecutor, this.w, 13);
        ga0 shownListener = new ga0(d, z, 3);
        ArrayList shownSingles = new ArrayList<>(1);
        ArrayList shownSets = new ArrayList<>(1);
        ((List) shownSingles).add(shownEventProvider);
        ((List) shownSets).add(shownListener);
        // The shown group has one single, shownEventProvider, and one set, shownListener, and goes
        // through j_2.A with selector 0.
        J = androidx.datastore.preferences.protobuf.j_2.A(new cm1((List) shownSingles, (List) shownSets), 0);
        d00 root = this.g;
        em1 videoQueueProvider = androidx.datastore.preferences.protobuf.j_2.p(this.o, root.h, 19);
        hu videoRequestListener = new hu(this.s, backgroundExecutor, 12);
        ga0 videoClickListener = new ga0(d, z, 0);
        em1 activityHost = this.h.g;
        // K is built from g.d and h.g; videoListener (selector 1) and failureListener (selector 2)
        // use it, and b0 reads it as a gx0.
        K = wl1.b(new ek0(root.d, activityHost, 24));
        ga0 videoListener = new ga0(d, K, 1);
        ArrayList videoSingles = new ArrayList<>(3);
        ArrayList videoSets = new ArrayList<>(2);
        p80 videoSet = this.h.T1;
        ((List) videoSets).add(videoSet);
        ((List) videoSingles).add(videoQueueProvider);
        ((List) videoSingles).add(videoRequestListener);
        ((List) videoSets).add(videoClickListener);
        ((List) videoSingles).add(videoListener);
        cm1 videoFactory = new cm1((List) videoSingles, (List) videoSets);
        // videoController wraps the video group, then L combines it with the playback group,
        // backgroundExecutor and g.f.
        w50 videoController = new w50(videoFactory);
        em1 playbackEventProvider = androidx.datastore.preferences.protobuf.j_2.o(v, backgroundExecutor, this.w, 12);
        ArrayList playbackSingles = new ArrayList<>(1);
        // The playback group has no sets, so playbackFactory holds only the one
        // playbackEventProvider.
        List playbackSets = Collections.emptyList();
        ((List) playbackSingles).add(playbackEventProvider);
        cm1 playbackFactory = new cm1((List) playbackSingles, (List) playbackSets);
        em1 clockSource = this.g.f;
        L = wl1.b(new fg(videoController, playbackFactory, backgroundExecutor, clockSource, 6));
        // The failure group's set is derived from n in two steps: first a b80 with selector 11,
        // then a b80 with selector 9.
        em1 loadListenerSetProvider = wl1.b(new b80(n, 11));
        b80 loadListenerSet = new b80(loadListenerSetProvider, 9);
        ga0 failureListener = new ga0(d, K, 2);
        ArrayList failureSingles = new ArrayList<>(1);
        ArrayList failureSets;
        ArrayList failureSetsAlias = failureSets = new ArrayList<>(1);
        ((List) failureSets).add(loadListenerSet);
        ((List) failureSingles).add(failureListener);
        // M pairs H with the failure group, which goes through j_2.A with selector 4, under
        // selector 29.
        M = androidx.datastore.preferences.protobuf.j_2.p(H,
                androidx.datastore.preferences.protobuf.j_2.A(new cm1((List) failureSingles, (List) failureSetsAlias), 4), 29);
        em1 completeProvider = wl1.b(new ib0(B, this.i, 7));
        ga0 completeListener = new ga0(d, completeProvider, 7);
        ArrayList completeSingles = new ArrayList<>(1);
        // The complete group has one single, completeListener, built from B and i, and an empty
        // set list.
        List completeSets = Collections.emptyList();
        ((List) completeSingles).add(completeListener);
        N = androidx.datastore.preferences.protobuf.j_2.A(new cm1((List) completeSingles, (List) completeSets), 8);
        em1 resumeEventProvider = androidx.datastore.preferences.protobuf.j_2.o(this.l, backgroundExecutor, k, 6);
        ga0 resumeListener = new ga0(d, z, 9);
        // The resume group has no singles and three sets (h.V1, resumeEventProvider,
        // resumeListener); resumeProvider then combines it with h.J and i.
        List resumeSingles = Collections.emptyList();
        ArrayList resumeSets = new ArrayList<>(3);
        p80 resumeSet = this.h.V1;
        ((List) resumeSets).add(resumeSet);
        ((List) resumeSets).add(resumeEventProvider);
        ((List) resumeSets).add(resumeListener);
        cm1 resumeFactory = new cm1((List) resumeSingles, (List) resumeSets);
        p00 hostComponent = this.h;
        em1 hostContext = hostComponent.J;
        c40 sessionData = this.i;
        em1 resumeProvider = wl1.b(new st(hostContext, resumeFactory, sessionData, 18));
        em1 viewContext = hostComponent.J;
        d00 application = this.g;
        wz applicationConfig = application.e;
        s00 applicationScope = application.g0;
        em1 mediationProvider = wl1.b(new b30(this.f, viewContext, applicationConfig, sessionData, applicationScope, 1));
        em1 windowContext = hostComponent.J;
        em1 mediationListenerProvider = wl1.b(new d30(this.e, windowContext, mediationProvider, 1));
        ga0 pauseListener = new ga0(d, application.h, 10);
        ArrayList pauseSingles = new ArrayList<>(1);
        ArrayList pauseSets = new ArrayList<>(1);
        p80 pauseSet = this.h.W1;
        ((List) pauseSets).add(pauseSet);
        ((List) pauseSingles).add(pauseListener);
        // pauseProvider is not stored in a field; its only use is as an argument to O.
        em1 pauseProvider = androidx.datastore.preferences.protobuf.j_2.l(new cm1((List) pauseSingles, (List) pauseSets), 29);
        em1 clickListeners = C;
        em1 impressionListeners = B;
        p00 owner = this.h;
        em1 ownerEvents = owner.U1;
        em1 rewardListeners = H;
        em1 ownerListeners = owner.Q1;
        d00 appRoot = this.g;
        em1 appState = appRoot.h;
        em1 appAds = appRoot.A;
        em1 appExecutor = appRoot.C;
        em1 appHandlerProvider = appRoot.D;
        em1 appStorage = appRoot.E;
        em1 appMain = appRoot.g;
        em1 openListeners;
        em1 openListenersAlias = openListeners = E;
        // O receives 19 providers and the selector 1, including resumeProvider, l, the two
        // mediation providers, pauseProvider, E, r and q.
        O = wl1.b(new rb0(clickListeners, impressionListeners, ownerEvents, rewardListeners, ownerListeners, appState, resumeProvider, this.l, mediationListenerProvider, mediationProvider, appAds, pauseProvider, appExecutor, appHandlerProvider, appStorage, appMain,
                openListeners, r, q, 1));
        em1 ownerListenersAgain = owner.Q1;
        // P receives 11 providers (C, E, y, B, F, L, h.Q1, I, H, N, J) and the selector 1.
        P = wl1.b(new he0(clickListeners, openListenersAlias, y, impressionListeners, F, L, ownerListenersAgain, I, rewardListeners, N, J, 1));
    }

    @Override
    public final m50 W() {
        return (m50) C.zzb();
    }

    @Override
    public final z50 Z() {
        return (z50) y.zzb();
    }

    @Override
    public final oe0 b0() {
        lv0 session = this.c;
        cv0 requestConfig = (cv0) session.b;
        rv0.I0(requestConfig);
        // c's c field is read three times in this method (requestInfo, contextRequestInfo and
        // resultRequestInfo), each time with its own cast and rv0.I0 call.
        wu0 requestInfo = (wu0) session.c;
        rv0.I0(requestInfo);
        e60 loadListeners = (e60) n.zzb();
        o60 appEventListeners = (o60) F.zzb();
        p00 activity = this.h;
        vt0 options = activity.b.o;
        wu0 contextRequestInfo = (wu0) session.c;
        rv0.I0(contextRequestInfo);
        String slotId = (String) session.d;
        kl0 adLoader = (kl0) activity.W.zzb();
        yu0 requestState = session.l();
        String requestId = (String) activity.h.zzb();
        // requestContext combines c's c and d fields, the kl0 from h.W, c.l() and the String from
        // h.h.
        k50 requestContext = new k50(contextRequestInfo, slotId, adLoader, requestState, requestId);
        u70 queue = (u70) this.o.zzb();
        // The 2 passed to J matches one i call (h.b.g) and one h call (an l90 over h.h0 with
        // tv.a).
        y31 listenersBuilder = z31.J(2);
        listenersBuilder.i(activity.b.g);
        rg0 impressionTracker = (rg0) activity.h0.zzb();
        sv mainExecutor = tv.a;
        rv0.I0(mainExecutor);
        listenersBuilder.h(new l90(impressionTracker, mainExecutor));
        z31 listeners = listenersBuilder.j();
        q60 eventListeners = new q60(listeners);
        j90 closeListeners = (j90) D.zzb();
        // LoadParameters takes nine values in this order; n supplies loadListeners here, the same
        // provider that c0 returns.
        loading.LoadParameters loadParameters = new loading.LoadParameters(requestConfig, requestInfo, loadListeners, appEventListeners, options, requestContext, queue, eventListeners, closeListeners);
        Context context = (Context) activity.J.zzb();
        qe0 binder = this.d;
        jy adapter = (jy) binder.c;
        oa0 listenerRegistry = (oa0) binder.b;
        // The 3 matches one i call (d.g of z's value) and two h calls (l90 wrappers over A and K,
        // both with tv.f).
        y31 signalsBuilder = z31.J(3);
        Set clickListenerSet = binder.g((x40) this.z.zzb());
        rv0.I0(clickListenerSet);
        signalsBuilder.i(clickListenerSet);
        ra0 tracker = (ra0) A.zzb();
        sv backgroundExecutor = tv.f;
        signalsBuilder.h(new l90(tracker, backgroundExecutor));
        gx0 videoTracker = (gx0) K.zzb();
        signalsBuilder.h(new l90(videoTracker, backgroundExecutor));
        z31 signals = signalsBuilder.j();
        a90 signalListeners = new a90(signals);
        v50 playbackListeners = (v50) L.zzb();
        w60 ownerEvents = (w60) activity.U1.zzb();
        g40 impressionSignals = (g40) G.zzb();
        wu0 resultRequestInfo = (wu0) session.c;
        rv0.I0(resultRequestInfo);
        lz0 lifecycle = (lz0) this.g.k0.zzb();
        ev0 environment = (ev0) activity.a1.zzb();
        // g.k0 and h.a1 are read last and become the final two oe0 arguments.
        return new oe0(loadParameters, context, adapter, listenerRegistry, signalListeners, playbackListeners, ownerEvents, impressionSignals, resultRequestInfo, lifecycle, environment);
    }

    public final e60 c0() {
        // Returns n's value, the load listener group that b0 also uses, cast to e60.
        return (e60) n.zzb();
    }
}
