/*
 * Activity with no members of its own; its behaviour comes from ActivityFramework.
 */
package com.aldalio.smartwatch.aldalio_smartwatch.ui;

import com.aldalio.smartwatch.aldalio_smartwatch.framework.ActivityFramework;

public class EstimationPriceBudsActivity extends ActivityFramework {
}
