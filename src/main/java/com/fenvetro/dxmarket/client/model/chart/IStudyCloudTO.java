package com.fenvetro.dxmarket.client.model.chart;

/**
 * A filled area between two plots of a study.
 */
public interface IStudyCloudTO {
}
