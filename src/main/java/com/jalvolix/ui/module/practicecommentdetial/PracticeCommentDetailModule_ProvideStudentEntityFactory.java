/*
 * Hands out the module's student entity through a Factory. Every get returns the one entity the
 * module was built with and throws instead of returning null.
 */
package com.jalvolix.ui.module.practicecommentdetial;

import com.jalvolix.entity.newstyle.StudentEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticeCommentDetailModule_ProvideStudentEntityFactory implements Factory<StudentEntity> {

    private final PracticeCommentDetailModule module;

    public PracticeCommentDetailModule_ProvideStudentEntityFactory( PracticeCommentDetailModule module) {
        // With assertions disabled this check is skipped, and a null module then fails only at the
        // first get with a NullPointerException.
        assert module != null;
        this.module = module;
    }

    @Override
    public StudentEntity get() {
        return Preconditions.checkNotNull(
                module.provideStudentEntity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StudentEntity> create( PracticeCommentDetailModule module) {
        return new PracticeCommentDetailModule_ProvideStudentEntityFactory(module);
    }

    public static StudentEntity proxyProvideStudentEntity(PracticeCommentDetailModule instance) {
        return instance.provideStudentEntity();
    }
}
