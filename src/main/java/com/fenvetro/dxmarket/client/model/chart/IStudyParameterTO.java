package com.fenvetro.dxmarket.client.model.chart;

/**
 * A parameter of a study, as shown in the legend.
 */
public interface IStudyParameterTO {

    String getValue();
}
