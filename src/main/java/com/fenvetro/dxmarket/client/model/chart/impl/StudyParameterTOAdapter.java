package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyParameterTO;

/**
 * Shows a study parameter transfer object to the chart core.
 */
class StudyParameterTOAdapter implements IStudyParameterTO {
    private final StudyParameterTO parameter;

    StudyParameterTOAdapter(StudyParameterTO parameter) {
        this.parameter = parameter;
    }

    @Override
    public String getValue() {
        return parameter.getValue();
    }
}
