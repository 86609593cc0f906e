/*
 * Orders Game6Result objects field by field. number1 decides first, and each later number is
 * compared only when all earlier ones are equal. For example, (1,5,…) sorts before (1,7,…) because
 * number2 decides.
 */
package net.zalriria.bongani.uklunchandtearesults;

import java.util.Comparator;

import app.model.Game6Result;

class ResultComparator implements Comparator {

	public ResultComparator() {
		super();
	}

	public int compareResults(Game6Result result1, Game6Result  result2) {
		int compareResult = result1.getNumber1().compareTo(result2.getNumber1());
		if (compareResult == 0) {
			compareResult = result1.getNumber2().compareTo(result2.getNumber2());
			if (compareResult == 0) {
				compareResult = result1.getNumber3().compareTo(result2.getNumber3());
				if (compareResult == 0) {
					compareResult = result1.getNumber4().compareTo(result2.getNumber4());
					if (compareResult == 0) {
						compareResult = result1.getNumber5().compareTo(result2.getNumber5());
						if (compareResult == 0) {
							compareResult = result1.getNumber6().compareTo(result2.getNumber6());
						}
					}
				}
			}
		}
		return compareResult;
	}

	/**
	 * Both arguments are cast to Game6Result, so any other type fails with a ClassCastException.
	 */
	@Override
	public int compare(Object obj1, Object obj2) {

		return compareResults((Game6Result) obj1, (Game6Result) obj2);
	}


}
