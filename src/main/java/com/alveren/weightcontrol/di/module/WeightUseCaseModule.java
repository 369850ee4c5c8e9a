/*
 * Builds a WeightUseCase over the given repository, such as the AppRepository from
 * AppDatabaseModule, with a new one per call.
 */
package com.alveren.weightcontrol.di.module;

import com.alveren.weightcontrol.data.repository.BaseAppRepository;
import com.alveren.weightcontrol.domain.WeightUseCase;

public class WeightUseCaseModule {
    WeightUseCase getWeightUseCase(BaseAppRepository appRepository) {
        return new WeightUseCase(appRepository);
    }
}
