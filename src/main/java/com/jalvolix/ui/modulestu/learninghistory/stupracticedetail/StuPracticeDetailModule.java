/*
 * Supplies the screen's bindings: the contract view, plus three Strings told apart by @Named
 * qualifiers because all three share the String type. The activity creates it with the chosen
 * fragment and the ids. Each provider returns its stored value unchanged, so the values passed in
 * must be non-null.
 */
package com.jalvolix.ui.modulestu.learninghistory.stupracticedetail;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class StuPracticeDetailModule {
	private final StuPracticeDetailContract.View mView;
	protected String mPracticePlanId;
	protected String mPracticeId;
	protected String mClassId;

	public StuPracticeDetailModule(StuPracticeDetailContract.View view, String practicePlanId, String practiceId, String classId) {
		mView = view;
		mPracticePlanId = practicePlanId;
		mPracticeId = practiceId;
		mClassId = classId;
	}

	@Provides
	StuPracticeDetailContract.View provideContractView() {
		return mView;
	}

	@Provides
	@Named("PracticePlanId")
	String providePracticePlanId(){
		return mPracticePlanId;
	}

	@Provides
	@Named("PracticeId")
	String providePracticeId(){
		return mPracticeId;
	}

	@Provides
	@Named("ClassId")
	String provideClassId(){
		return mClassId;
	}
}
