package net.norvemex.mescomptes.keypassrewrite.enrolment.step1;

/** Marker type selecting the component's tagged constructor. */
public final class Step1Placeholder2 {}
